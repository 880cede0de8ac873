/*
 * Gathers the app's network addresses as public static string fields on one class, for other code
 * to read by name. Most values are a path joined onto a base field: URL for the versioned
 * interface, URL_HEAD and URL_HEAD1 for pages on the mobile host, URL_LIVE_HEAD for the live port,
 * and URL_H5_BASE for the v8 web pages. The rest are complete literals. Some values carry a %s
 * slot for String.format, and some end in a query or fragment prefix so that a caller appends one
 * value. There are no methods, and every field except URL_SEND_MESSAGE is final.
 */
package com.zendedex.app;

/**
 * Every field is static, so the class is read without creating an instance. A base field must stay
 * above any field whose initializer joins it by simple name, because Java rejects that kind of
 * forward reference in a static initializer. Moving URL_HEAD, URL, URL_HEAD1, URL_LIVE_HEAD or
 * URL_H5_BASE below one of its users stops the class from building.
 */
public class AppHost {

    /**
     * A bare site root with no path and no trailing slash, so anything appended to it has to begin
     * with a slash. URL_HEAD_BF and URL_PIC_HEAD hold the same text as separate fields, so editing
     * one leaves the others as they were.
     */
    public static final String ZENDEDEX_URL = "http://www.scorehub.example";

    //接口主域名
    public static final String URL_HEAD = "https://mobile.scorehub.example";
    /**
     * Root for the REST endpoints. Every field written as URL plus a path takes its host from
     * URL_HEAD and its interface version segment from here, so editing either line retargets all
     * of them together. For example, REGISTER_URL resolves to URL_HEAD, then /interface/v3.6, then
     * /userRegister. SCORE_URL further down spells the same text out as a literal, so it does not
     * follow a change made here.
     */
    public static final String URL = URL_HEAD+"/interface/v3.6";

    /**验证码请求*/
    public static final String CHECK_CODE_URL = URL + "/checkAuthCode";
    /*注册*/
    public static final String REGISTER_URL = URL + "/userRegister";

    /**
     * This endpoint carries its own version suffix inside the path. Moving URL to a new interface
     * version changes the prefix but leaves the trailing /new/v2 part as it is.
     */
    public static final String MODE_PAY_PRE = URL + "/modelPay/pre/new/v2";

    /**
     * Holds the same text as URL_HEAD but is a separate field. The v8 web pages (through
     * URL_H5_BASE), the v6 analysis pages and most ranking pages below are built on this one,
     * while the interface root and the pages declared near the top use URL_HEAD. Editing one line
     * therefore moves only one of the two groups. Pages that now resolve to the same address, such
     * as URL_LIANHONNG and UR_RED_RANKING_H5, would split apart once the two bases differ.
     */
    public static final String URL_HEAD1 = "https://mobile.scorehub.example";
    /**速报*/
    public static final String URL_HEAD_LIVE = "ws://mobile.scorehub.example:8803";

    /**比分直播*/
    public static final String URL_HEAD_WEB = "http://mobile.scorehub.example:8892/";

    /**比分直播*/
    public static final String URL_HEAD_BF = "http://www.scorehub.example";
    /**
     * A bare host root with no trailing slash, on a different host from ZENDEDEX_URL and
     * URL_HEAD_BF, which share one value.
     */
    public static final String URL_HEAD_ABOUT = "http://pctest.scorehub.example";
    /**直播接口的头*/
    public static final String URL_LIVE_HEAD = "http://mobile.scorehub.example:8892";

    /*公共参数UR*/
    public static final String SCORE_URL = "https://mobile.scorehub.example/interface/v3.6";

    /**公共更新*/
    public static final String URL_COMM_UPDATE = URL + "/version";
    /**
     * Names a .json file under the versioned interface, unlike the extensionless endpoints around
     * it. It still moves with URL_HEAD and the version segment like they do.
     */
    public static final String URL_TABBAR = URL + "/initx.json";
    /**启动页*/
    public static final String URL_SPLASH_IMAGE = URL + "/startpage";
    /**启动页安卓*/
    public static final String URL_STARTPAGE = URL + "/startpageX";
    /**消息状态统计*/
    public static final String URL_PUSH_INDEX = URL + "/push/index";
    /**推送设置*/
    public static final String URL_PUSH = URL + "/push/setting";
    /**未读消息数*/
    public static final String URL_UNREAD_COUNT = URL + "/user/message_panel/unread/count";
    /**活动入口*/
    public static final String URL_ACTIVITY_ENTRY = URL + "/activity_entry";


    /*意见反馈*/
    /**意见反馈*/
    public static final String URL_FEEDBACK = URL + "/feedback";
    /**
     * A base on its own port, ending in a slash, unlike URL_FEEDBACK and
     * URL_FEED_BACK_UPLOAD_FILE, which sit under URL. A path joined onto it should not begin with
     * a slash, or the result contains a double slash.
     */
    public static final String FEED_BACK_HEAD = "http://mobile.scorehub.example:8897/";
    /**意见反馈图片上传*/
    public static final String URL_FEED_BACK_UPLOAD_FILE = URL + "/feedback/upload";
    /**图片上传*/
    public static final String URL_UPLOAD_FILE = URL + "/uploadpic";
    /**OSS图片上传*/
    public static final String OSSUPLOAD_URL = "https://mobile.scorehub.example/oss/upload/pic";


    /*指数页*/
    /**指数导航*/
    public static final String URL_INDEX_INFO = URL + "/index";
    /**
     * Differs from URL_INDEX_INFO just above only by its path. Both fields remain, so each caller
     * picks one, and editing one leaves the other unchanged.
     */
    public static final String NEW_URL_INDEX_INFO = URL + "/newindex";
    /**指数赔率轨迹*/
    public static final String HTML_INDEX_ODDS = URL_HEAD + "/index/index-oddslift.html";
    /**指数成交动量*/
    public static final String HTML_INDEX_TRANSACTION = URL_HEAD + "/index/index-deal-hot.html";
    /**指数战绩排行*/
    public static final String HTML_INDEX_RECORD = URL_HEAD + "/index/index-record-state.html";
    /**指数赛事*/
    public static final String URL_INDEX_MATCH = URL + "/index/match";
    /**大小球走势*/
    public static final String URL_INDEX_DXQ = URL + "/dimensional/trend";
    /**大小球轮播图*/
    public static final String URL_DXQ_BANNER = URL + "/dimensional/focuspicture";
    /**大小球服务购买总数*/
    public static final String URL_DXQ_TOTAL = URL + "/dimensional/serviceBuyTotal";
    /**让球异常*/
    public static final String URL_YA_HELP = URL + "/letgoalAbnormal/index";

    /**足球滚球*/
    public static final String URL_JS_ODDS = URL_HEAD+"/qtapi/airlive";


    /**指数伤停榜*/
    public static final String URL_INJURE_DAILY = URL_HEAD + "/index/index-injure.html";
    /**指数伤停榜*/
    public static final String URL_INJURE_DAILY_URL = URL + "/injure";
    /**指数伤停榜详情*/
    public static final String URL_INJURE_DAILY_DETAILS_URL = URL + "/basic";
    /**指数伤停榜分享页*/
    public static final String URL_SHARE_INJURE = "http://mobile.scorehub.example/share/v2.3/%s.html";
    /**指数记录数据*/
    public static final String URL_RECORD_DATA = URL + "/recordodds";
    /**指数记录详情*/
    public static final String URL_RECODE_DETAILS_URL = URL + "/basic";
    /**指数排赔数据*/
    public static final String URL_ODDS_LIST_URL = URL + "/oddsindex.do";
    /**指数排赔数据（新）*/
    public static final String URL_ODDS_LIST_URL_NEW = URL + "/oddsAbnormal/index";
    /**指数排赔数据详情*/
    public static final String URL_ODDS_DETAILS_URL = URL + "/oddsindex";
    /**必发指数数据*/
    public static final String URL_TRANSACTION_DATA = URL + "/bifaindex";

    /*购彩*/
    /**彩票访问*/
    public static final String URL_H5_CP = "https://mobile.scorehub.example/goto/caipiao";
    /**竞彩访问*/
    public static final String URL_H5_JC = "https://mobile.scorehub.example/goto/jingcai";


    /*公告*/
    /**公告页面*/
    public static final String URL_NOTICE_WEB = "http://www.scorehub.example/notice/%s.html";
    /**必发规则*/
    public static final String URL_BIFA_RULE = "http://www.scorehub.example/notice/bifa.html";

    /*赛程*/
    /**周期范围广播*/
    public static final String URL_PERIOD_CHANGE = URL_HEAD + "/jsbf/change/change.json";
    /**周期范围全部*/
    public static final String URL_PERIOD_ALL = URL_HEAD + "/jsbf/stage/all.json";
    /**周期范围竞彩*/
    public static final String URL_PERIOD_JC = URL_HEAD + "/jsbf/stage/jc.json";
    /**周期范围北单*/
    public static final String URL_PERIOD_BD = URL_HEAD + "/jsbf/stage/bd.json";
    /**周期范围足彩*/
    public static final String URL_PERIOD_ZC = URL_HEAD + "/jsbf/stage/zc.json";
    /**周期范围胜负彩*/
    public static final String URL_PERIOD_SFC = URL_HEAD + "/jsbf/stage/sfc.json";
    /**比分直播*/
    public static final String URL_SCORE_DATA = URL + "/match";
    /**赛程比分直播*/
    public static final String URL_MATCH_INIT = URL + "/news/schedule/list";
    /**比分筛选*/
    public static final String URL_SEARCH_SCORE = URL + "/bifen2/live";
    /**比分赛事过滤*/
    public static final String URL_BIFEN_FILTER = URL + "/bifen2/filter";
    /**比分比赛列表历史*/
    public static final String URL_SCORE_JBM = URL + "/basic";
    /*比分比赛列表*/
    /**欧赔*/
    public static final String HTML_SCORE_OP = URL_HEAD + "/idx/idx-euro.html";
    /**受让盘*/
    public static final String HTML_SCORE_YP = URL_HEAD + "/idx/idx-asia.html";
    /**进球数*/
    public static final String HTML_SCORE_DXQ = URL_HEAD + "/idx/idx-overunder.html";
    /**数据面*/
    public static final String URL_SCORE_SJM = URL + "/data";
    /**基本面*/
    public static final String URL_SCORE_JBM2 = URL_LIVE_HEAD + "/qtapi/zjtz";
    /**基本面历史交锋*/
    public static final String URL_SCORE_JBM_HISTORY = URL + "/basic";
    /**积分*/
    public static final String URL_SCORE_JBM_ALLINTEGRAL = URL + "/basic";
    /**基本面近期战绩*/
    public static final String URL_SCORE_JBM_RECENTZJ = URL + "/basic";
    /**赔率*/
    public static final String URL_SCORE_OPM = URL + "/odds";
    /**欧赔分析*/
    public static final String HTML_SCORE_OPM = URL_HEAD + "/analytics/analytics-euro.html";
    /**受让盘*/
    public static final String URL_SCORE_YPM = URL + "/odds";
    /**亚盘分析*/
    public static final String HTML_SCORE_YPM = URL_HEAD + "/analytics/analytics-asia.html";
    /**基本面*/
    public static final String HTML_SCORE_JBM = URL_HEAD + "/analytics/analytics-basic.html";
    /**数据面*/
    public static final String HTML_SCORE_SJM = URL_HEAD + "/analytics/analytics-data.html";
    /**盈亏*/
    public static final String HTML_SCORE_YL = URL_HEAD + "/analytics/analytics-profit-loss.html";
    /**推荐*/
    public static final String URL_SCORE_ARITCLE_LIST = URL + "/v22/recommend/listOneSchedule";
    /**情报*/
    public static final String URL_SCORE_INTEL_LIST = URL + "/v23/info/listOneSchedule";
    /**情报场次*/
    public static final String URL_SCORE_INTEL_LIST2 = URL + "/info/oneMatch/v2";
    /**竞猜*/
    public static final String URL_SCORE_GUESS_LIST = URL + "/quiz/ontMatchQuiz";
    /**推荐赛事指数*/
    public static final String URL_SCORE_INDEX_OPM = URL + "/oddsindex";
    /**竞价（动态）*/
    public static final String URL_SCORE_JD_LIST = URL + "/tip/mobile";



    /**期次*/
    public static final String URL_RELEASE_PROGRAMME = URL_HEAD + "/duizhen/all/time.json";
    /**过滤竞猜条件*/
    public static final String URL_QUIZ_MATCH = URL + "/quiz/match";


    /*动态*/
    /**动态总数(点赞，评论)*/
    public static final String URL_COMMENT_COUNT = URL + "/flashnews/comments/count";
    /**快讯点赞*/
    public static final String URL_NEWS_PRIASE = URL + "/flashnews/like";
    /**动态评论列表*/
    public static final String URL_NEWS_COMMENTS = URL + "/flashnews/comments";
    /**发表评论*/
    public static final String URL_POST_COMMENT = URL + "/flashnews/comment";
    /**资讯*/
    public static final String URL_INFORMATION = URL + "/information";


    /*圈子*/
    /**圈子首页*/
    public static final String URL_CIRCLE_INDEX = URL + "/circle/index";
    /**圈子发现*/
    public static final String URL_CIRCLE_FIND = URL + "/circle/findPage";
    /**圈子模块*/
    public static final String URL_CIRCLE_MODULE = URL + "/circle/module";
    /**圈子发帖*/
    public static final String URL_CIRCLE_POST = URL + "/circle/post/save";
    /**圈子帖子评论*/
    public static final String URL_CIRCLE_POST_COMMENT = URL + "/circle/comment/save";
    /**圈子评论回复*/
    public static final String URL_CIRCLE_REC_COMMENT = URL + "/circle/comment/replay/save";


    /*榜单*/
    /**刷新token*/
    public static final String URL_TOKEN = URL + "/account/refreshtoken";
    /**融云token*/
    public static final String URL_GET_TOKEN = URL + "/rong/getUserToken";
    /**连红*/
    public static final String URL_LIANHONNG = URL_HEAD + "/appH5/v8/speciallist-red.html";
    /**盈利*/
    public static final String URL_YINGLIBANG = URL_HEAD + "/appH5/v8/billboard.html?type=8 ";
    /*盈利新接口*/
    public static final String UR_PROFIT_RANKING = URL + "/xqty/profitRanking";

    /**特达*/
    public static final String URL_LIST_SPECIAL = URL + "/queryhotexpert";
    /*联赛*/
    public static final String URL_LIST_MATCHS = URL + "/ranking/sclass";
    /**榜单数据*/
    public static final String URL_LIST_DATA = URL + "/ranking/query";
    /**榜单期次数据*/
    public static final String URL_LIST_DATA2 = URL + "/rankmobile/stage.do";
    /**周*/
    public static final String URL_LIST_WEEK = URL + "/new/ranking/week";
    /**月*/
    public static final String URL_LIST_MONTH = URL + "/new/ranking/month";
    /**总榜*/
    public static final String URL_LIST_ALL = URL + "/new/ranking/all";
    /**盈利*/
    public static final String URL_LIST_PROFIT = URL + "/new/ranking/profit";
    /**红单*/
    public static final String URL_LIST_RED = URL + "/new/ranking/red";
    /**人气*/
    public static final String URL_LIST_RQ = URL + "/new/ranking/renqi";

    /**连红*/
    public static final String URL_SPECIALLIST_RED = URL_HEAD + "/appH5/v8/speciallist-red.html";

    /*猜友会*/
    /**猜友会特殊排行*/
    public static final String URL_LIST_DATA_GUESS = URL + "/quiz/quizRank";

    /**联赛*/
    public static final String URL_SAISHI = URL_HEAD + "/appH5/v8/sclass-list.html";
    /**胜率*/
    public static final String URL_SHENGLIVL = URL_HEAD + "/appH5/v8/ranking-list.html";
    /*第三方榜单*/
    /**7天*/
    public static final String URL_LIST_SEVENDAYS = URL + "/new/ranking/sevenDays";
    /**30天*/
    public static final String URL_LIST_THIRTYDAYS = URL + "/new/ranking/thirtyDays";
    /**球员头像*/
    public static final String IMG_PLAYER_HEAD_URL = "http://www.scorehub.example/static/img/player/player_";
    /**球队图标*/
    public static final String URL_ICON = "http://www.scorehub.example/static/img/team/mobile/team_%s.png";
    /**欧洲杯小图标*/
    public static final String URL_ICON_CIRCLE_ECUP = "http://mobile.scorehub.example/static/active/small/team_%s.png";
    /**欧洲杯图片*/
    public static final String URL_ICON_ECUP = "http://mobile.scorehub.example/static/active/team_%s.png";
    /**图片地址头*/
    public static final String URL_PIC_HEAD = "http://www.scorehub.example";
    /**静态图片地址头*/
    public static final String URL_PICURL_HEAD = "https://static.scorehub.example/";


    /**用户赛程筛选*/
    public static final String URL_RECOMMOND_FLITER_TIME_ALL = URL_HEAD + "/duizhen/all/time.json";
    /**用户赛程筛选联赛*/
    public static final String URL_RECOMMOND_FLITER_LEAGUE = URL_HEAD + "/duizhen/all/league.json";
    /**用户赛程筛选北单*/
    public static final String URL_RECOMMOND_FLITER_TIME_BD = URL_HEAD + "/duizhen/bd/time.json";
    /**用户赛程筛选竞彩*/
    public static final String URL_RECOMMOND_FLITER_TIME_JC = URL_HEAD + "/duizhen/jc/time.json";
    /**用户赛程筛选足彩*/
    public static final String URL_RECOMMOND_FLITER_TIME_ZC = URL_HEAD + "/duizhen/zc/time.json";



    /*娱乐订阅*/
    /** 栏目*/
    public static final String URL_VIP_INDEX = URL + "/vip/index";
    /** 冷门统计*/
    public static final String URL_COLD_LIST = URL + "/surprisestatis";
    /** 冷门详情*/
    public static final String URL_COLD_INFO = URL + "/surprise";
    /**比赛期号*/
    public static final String URL_MATCH_PEROID = URL_HEAD + "/qingbao/stage/stage.json";

    /**
     * Shares its tail with URL_SCHEDULE_SHOW a few lines down, which adds a /pc segment in front.
     * The two are independent strings.
     */
    public static final String URL_MATCH_ODDS_INIT = URL + "/recommend/schedule/show";
    /**
     * The one field here that is not final, so any code may assign a new address at run time, and
     * every later reader in the process sees that value. Code that reads the final fields gets a
     * copy of their constant value when that code is built, but a read of this field fetches its
     * current value each time. Its starting value equals URL_SEARCH_PROFESOR and URL_USER, both
     * URL plus /account. Those two stay fixed if this one is reassigned.
     */
    public static String URL_SEND_MESSAGE = URL + "/account";

    /**检查是否可发布*/
    public static final String URL_CHECK_PUBLISH = URL + "/pc/recommend/checkPublish";
    /**赛程单独请求*/
    public static final String URL_SCHEDULE_SHOW = URL + "/pc/recommend/schedule/show";
    /**
     * The payment endpoints sit under URL's /pay path. The coupon one ends in /model, the same
     * ending as URL_MODE_ALIPAY below.
     */
    public static final String URL_COUPON_PAY = URL + "/pay/couponpay/model";
    /**
     * Coin payment, under the same /pay path, so it also follows URL_HEAD and the interface
     * version segment.
     */
    public static final String URL_COIN_PAY = URL + "/pay/coin/pay";
    /**模式型支付宝*/
    public static final String URL_MODE_ALIPAY = URL + "/pay/alipay/model";
    /*支付宝*/
    public static final String URL_RECOMMEND_ALIPAY = URL + "/pay/app/alipay";
    /**我的推荐列表*/
    public static final String URL_RECOMMENT_INDEX = URL + "/v22/recommend/listIndex";
    /**推荐大厅*/
    public static final String URL_RECOMMENT_HALL = URL + "/rec/hall";
    /*首页的推荐listUser*/
    public static final String URL_USER_ARTICLE = URL + "/recommend/listUser";
    /** 首页我的推荐请求地址*/
    public static final String URL_MYRECOMMEND_DC = URL + "/v22/recommend/listUser";
    /**用户推荐列表*/
    public static final String URL_RECOMMEND_LISTUSER = URL + "/v22/recommend/listUser";
    /**轮播图地址(顶部广告)*/
    public static final String URL_RECOMMEND_INDEX_BANNER = URL + "/focuspicture";
    /**推荐发布/编辑推荐*/
    public static final String URL_RECOMMEND_ADD = URL + "/recommend/addcg";
    /**人气推荐列表*/
    public static final String URL_HOT_LIST = URL + "/queryhotexpert";
    /**热门专家列表*/
    public static final String URL_REMEN_LIST = URL + "/hotexpert/list";
    /**赛程列表*/
    public static final String URL_RECOMMEND_LIST = URL + "/recommend/listIndex";
    /**赛程列表通过赛事ID获取*/
    public static final String URL_RECOMMEND_LISTBYSCLASSID = URL + "/recommend/listBySclassId";
    /*我的推荐*/
    /**推荐模型详情*/
    public static final String URL_RECOMMENT_MODE = URL + "/recommend/model/show";
    /**推荐详情*/
    public static final String URL_RECOMMENT_INFO = URL + "/rec/detail";
    /**情报赛事*/
    public static final String URL_RECOMMENT_INFO2 = URL + "/reviewNews/show";
    /**文字聊天室信息*/
    public static final String URL_CHAT_ROOM = "ws://chat.scorehub.example:8002/ws?";
    /**文字聊天室消息*/
    public static final String URL_CHAT_MSG = "http://chat.scorehub.example:8002/msgs";
    /**获取动画数据类型*/
    public static final String URL_ANIMATION_CATEGORY = "http://api.live.scorehub.example:88/radar?action=getDays";
    /**获取动画数据*/
    public static final String URL_ANIMATION_DATA = "http://api.live.scorehub.example:88/radar?action=getDayData&day=";
    /**获取图标前面地址*/
    public static final String URL_ANIMATION_TEAM_ICON = "https://ls.sportradar.com/ls/crest/small/";


    /*用户信息*/
    /**修改昵称提示*/
    public static final String URL_RENAME = URL + "/commonconfig/rename/toast";
    /**用户昵称*/
    public static final String URL_UPDATENICKNAME = URL + "/user/v2/editNickname";
    /**用户头像*/
    public static final String URL_USER_HEAD = URL + "/user/v2/updateUserPic";
    /**用户信息*/
    public static final String URL_USER_INFO = URL + "/user/info";
    /**
     * Uses /user/myinfo, a different path from URL_USER_INFO just above. USER_INFO further down
     * holds the same value as URL_USER_INFO, not this one.
     */
    public static final String URL_USER_INFO2 = URL + "/user/myinfo";
    /**用户情报*/
    public static final String URL_USER_INTEL = URL + "/info/listUser";
    /**用户分析师*/
    public static final String URL_UCENTER_USERCATESTATISC = URL + "/ucenter/usercatestatis";
    /**用户信息-通道-联赛-猜*/
    public static final String URL_USER_INFO_MSG = URL + "/ucenter/statis";
    /**用户信息-通道-联赛*/
    public static final String URL_USER_STATISTIC_ITEM_INFO = URL + "/ucenter/usercatestatis";
    /**竞猜信息*/
    public static final String URL_USER_INFO_GUESS_MSG = URL + "/quiz/myQuizIndex";
    /**用户信息-联赛信息*/
    public static final String URL_USER_STATISTIC_INFO = URL + "/ucenter/userstatis";
    /**用户信息-通道*/
    public static final String URL_USER_STATISTIC = URL + "/ucenter/statistics";
    /**竞猜统计*/
    public static final String URL_USER_STATISTIC_GUESS_INFO = URL + "/quiz/myQuizStatis";
    /**我的粉丝*/
    public static final String URL_USER_FANS = URL + "/follower/list";
    /**我的收藏*/
    public static final String URL_USER_COLLECTS = URL + "/focus/list";
    /**添加竞猜*/
    public static final String URL_GUESS_ADD = URL + "/quiz/addQuiz";
    /**我的竞猜历史*/
    public static final String URL_GUESS_HISTORY = URL + "/quiz/myQuizList";
    /**查看用户*/
    public static final String URL_SEARCH_PROFESOR = URL + "/account";
    /*系统设置*/
    /**登出*/
    public static final String URL_USER = URL + "/account";
    /*文章*/
    /**查看文章列表*/
    public static final String URL_ARTICLE_LIST = URL + "/rec/index";
    /**收币充值*/
    public static final String URL_BUY_GOLD = "https://mobile.scorehub.example/appH5/v8/buy-gold.html";
    /**收币文章*/
    public static final String URL_BUY_ARTICLE = URL + "/buy/listUser";
    /**请求红包活动使用范围*/
    public static final String URL_RED_ACTIVE = URL + "/redpacket/pic";
    /*发文的图片上传*/
    public static final String URL_ARTICLE_PIC = URL + "/recommend/upload";
    /*发文*/
    public static final String URL_ARTICLE_ADD = URL + "/pc/recommend/publish";
    /*分析师信息统计*/
    public static final String URL_ARTICLE_ANALYST = URL + "/user/analyst";
    /*交易规则*/
    public static final String URL_JIAOYI_BULE = "http://www.scorehub.example/notice/jiaoyi.html";
    /*提款帮助*/
    public static final String URL_TIKUAN_HELP = "http://www.scorehub.example/help/tikuan.html";
    /*发文规则*/
    public static final String URL_ARTICLE_RULE = "http://www.scorehub.example/notice/fufei.html";
    /*推荐id排行榜H5*/
    public static final String URL_ARTICLE_PHB = "http://www.scorehub.example/notice/paihangbang.html";
    /**评价*/
    public static final String URL_RECOMMENT_ADD = URL + "/comment/add";

    /**点赞*/
    public static final String URL_PRAISE = URL + "/like/add";
    /*举报*/
    public static final String URL_ILLEGAL = URL + "/report";
    /**免费推荐*/
    public static final String URL_FREE_RECOMMEND = URL + "/rec/freeRecommend";
    /**达人收币*/
    public static final String URL_POSTALLIST = URL + "/reward_list";
    /**优惠券数量*/
    public static final String URL_COUPONCOUNT = URL + "/couponcount";
    /*我的优惠券*/
    public static final String URL_COUPONLIST = URL + "/couponlist";
    /**交易明细*/
    public static final String URL_ACCOUNT = URL + "/order/dealDetail";
    /**关注赛程*/
    public static final String URL_FOCUS_URL = URL + "/attentionSchedule/add";
    /**取消赛程*/
    public static final String URL_FOCUSDEL_URL = URL + "/attentionSchedule/del";
    /**我关注的赛事*/
    public static final String URL_FOCUS_MATCH = URL + "/focus/matches";
    /**情报解锁*/
    public static final String URL_INTEL_UNLOCK = URL + "/unlock/info";
    /**添加收藏*/
    public static final String URL_COLLECT_ADD = URL + "/focus/add";
    /**取消收藏*/
    public static final String URL_COLLECT_CANCEL = URL + "/focus/remove";
    /**头像地址*/
    public static final String URL_ICON_PIC = "https://static.scorehub.example/avatar";
    /**绑定支付宝*/
    public static final String URL_ALIPAY_BIND = URL + "/wallet/binding";
    /**用户绑定*/
    public static final String URL_QUERY_BIND = URL + "/user/queryBind";
    /**用户绑定*/
    public static final String URL_ACCOUNT_BIND = URL + "/user/bind";
    /**用户实名验证*/
    public static final String URL_AUTH_CARD = URL + "/user/auth/id_card";
    /*情报列表*/
    public static final String URL_INFO_LIST = URL + "/news/v1.2/infolist";
    /*用户统计*/
    public static final String URL_STATIS = URL + "/user/v2/statis";
    /*榜单*/
    public static final String URL_BILLBOARD = URL_HEAD1 + "/appH5/v8/billboard_new.html";
    /*推荐达人H5*/
    public static final String URL_TUIJIAN_HELP = "http://www.scorehub.example/help/v1.8.0/tuijian.html";
    /**排行帮助H5*/
    public static final String URL_BANGDAN_HELP = "http://www.scorehub.example/help/v2.2.0/phb.html";
    /**竞猜帮助H5*/
    public static final String URL_GUESS_HELP = "http://www.scorehub.example/help/v2.2.0/tuijian.html";
    /*提现协议*/
    public static final String Url_Withdrawals = "http://www.scorehub.example/help/tikuan.html";
    /**vat*/
    public static final String URL_USER_AGREE = "http://www.scorehub.example/help/VAT-android.html";
    /**协议*/
    public static final String URL_USER_AGREE1 = "http://www.scorehub.example/help/agreement.html";
    /**注册登录协议*/
    public static final String PROTOCOL_LOGIN = URL_HEAD + "/interface/v3.6pages/static/agreement.html";
    /**关于*/
    public static final String URL_ABOUNT = "http://www.scorehub.example/help/about-android.html";
    /**更多*/
    public static final String URL_ENTRY_LIST = URL + "/entry/entryList";
    /*钱包*/
    /**我的钱包*/
    public static final String ULR_MYWALLET = URL + "/wallet/myassets";
    /**钱包账户*/
    public static final String URL_WALLET_ACCOUNT = URL + "/wallet/account";
    /**钱包提现判断*/
    public static final String URL_WALLET_JUDGE = URL + "/wallet/judge";
    /**钱包提现*/
    public static final String URL_WALLET_WITHDRAW = URL + "/wallet/withdraw";
    /**
     * A focus list under /xqty with /recommend/list at the end. URL_Follow_Expert on the next line
     * uses the bare /xqty/focus/list, so the two differ only by the middle segment.
     */
    public static final String URL_FOLLOW_RECOMMEND = URL + "/xqty/focus/recommend/list";
    public static final String URL_Follow_Expert = URL + "/xqty/focus/list";
    /**活动列表*/
    public static final String URL_ACTIVE_LIST = URL + "/activity_entry3";
    /**工具数据*/
    public static final String URL_H5_TOOL = URL_HEAD1 + "/appH5/v8/tooldata.html";
    /**大小球模型*/
    public static final String URL_DXMODE = URL_HEAD1 + "/dxmodel/dxmode1.html";
    /*八方比分*/
    /**八方比分状态文本变化*/
    public static final String TIME_CHANGE_URL = URL_HEAD1 + "/phone/txt/zouDiChange.txt";
    /**
     * Built on URL_HEAD1 with the v8 path spelled out, so its value equals URL_H5_BASE plus
     * /help/tuijian.html. URL_H5_BASE cannot be used here because it is declared further down, and
     * a simple-name forward reference in a static initializer does not compile.
     */
    public static final String UR_HELP_TUIJIAN_H5 = URL_HEAD1 + "/appH5/v8/help/tuijian.html";
    /**红单排行*/
    public static final String UR_RED_RANKING = URL + "/xqty/redRanking";
    /**
     * From here on, ranking entries come in pairs: an interface endpoint under /xqty and a v8 page
     * under URL_HEAD1. This page has the same path as URL_LIANHONNG and URL_SPECIALLIST_RED, which
     * are built on URL_HEAD. The three strings match only while URL_HEAD and URL_HEAD1 hold the
     * same text.
     */
    public static final String UR_RED_RANKING_H5 = URL_HEAD1 + "/appH5/v8/speciallist-red.html";
    /**
     * The page half of the pair with UR_PROFIT_RANKING, which is declared earlier, among the list
     * entries.
     */
    public static final String UR_PROFIT_RANKING_H5 = URL_HEAD1 + "/appH5/v8/profit-list.html";
    /**
     * The interface half of the sclass pair. Its page on the next line has the same path as
     * URL_SAISHI, which is built on URL_HEAD instead of URL_HEAD1.
     */
    public static final String UR_SCLASS_RANKING = URL + "/xqty/sclassRanking";
    public static final String UR_SCLASS_RANKING_H5 = URL_HEAD1 + "/appH5/v8/sclass-list.html";
    /**
     * The special ranking pair. The endpoint path ends in specialRanking while the page is named
     * special-expert, so no shared segment ties the two strings together.
     */
    public static final String UR_SPECIAL_RANKING = URL + "/xqty/specialRanking";
    public static final String UR_SPECIAL_EXPERT_H5 = URL_HEAD1 + "/appH5/v8/special-expert.html";

    /**
     * The win-rate pair. The page on the next line has the same value as URL_H5_RANKING_LIST and
     * the same path as URL_SHENGLIVL, which uses URL_HEAD.
     */
    public static final String URL_WINRATE_RANKING = URL + "/xqty/winRateRanking";
    public static final String URL_WINRATE_RANKING_H5 = URL_HEAD1 + "/appH5/v8/ranking-list.html";

    /**
     * Sits directly under URL with no /xqty segment, unlike the ranking endpoints just above it.
     */
    public static final String UR_SEARCHEXPERT = URL + "/searchExpert";
   //分析师
    public static final String USER_ANALYSIS_RANK = URL + "/analysis/rank";
    //发布说明
    public static final String USER_H5_FABUSHUOMING = URL_HEAD1 + "/appH5/v8/help/fabu.html";
    /**首页*/
    public static final String URL_HOME_INNDEX = URL + "/xqty/index";
    /**
     * Version 2 of this endpoint, kept beside version 3 on the next line. The two values differ
     * only in the last segment, so a caller switches versions by reading the other field.
     */
    public static final String URL_RANKINNG_RECOMMEND = URL + "/xqty/rankingRecommend/v2";
    public static final String UR_RANKINNG_RECOMMEND_V3 = URL + "/xqty/rankingRecommend/v3";
    //用户信息的统计
    public static final String USER_INFO_STATIS = URL + "/user/v2/statis";
    //用户信息
    public static final String USER_INFO = URL + "/user/info";
    //用户推荐列表
    public static final String USER_INFO_BOTTOM = URL + "/v22/recommend/listUser";

    public static final String URL_INTEL_TAGS = URL + "/info/schedule/show"; //标签
    public static final String URL_INTEL_ADD = URL + "/info/add"; //添加
    public static final String URL_INTEL_INFO = URL + "/info/show"; //情报详情
    public static final String URL_INTEL_NAVI = URL + "/mobile/news/fullList";//标签导航
    /**
     * Differs from URL_INDEX_INTEL2 only in the v1.1 versus v1.2 segment. URL_INDEX_INTEL2 has the
     * same value as URL_INFO_LIST, declared earlier.
     */
    public static final String URL_INDEX_INTEL = URL + "/news/v1.1/infolist"; //首页情报
    public static final String URL_INDEX_INTEL2 = URL + "/news/v1.2/infolist"; //情报中心情报
    public static final String URL_RELATE_INTEL = URL + "/schedule/infolist";//关联情报
    /**
     * Versioned by its own trailing /v2 segment, independent of the interface version carried in
     * URL.
     */
    public static final String URL_INDEX_SELECTED = URL + "/xqty/index/selected/v2"; //首页情报精选

    //大家都在选
    public static final String URL_SAMEODDS = URL + "/sameOdd/newIndex";
    /**
     * The detail companion of URL_SAMEODDS. Both sit under /sameOdd.
     */
    public static final String URL_SAMEODDS_INFO = URL + "/sameOdd/detail";

    /**
     * Every entry from here to URL_ECUP_USER_MATCH shares the /eurocup path except
     * URL_ECUP_ARTICLE, which reaches a /recommend endpoint.
     */
    public static final String URL_ECUP_SCORE = URL + "/eurocup/score";
    public static final String URL_ECUP_ARTICLE = URL + "/recommend/listByDay"; //按日推荐
    public static final String URL_ECUP_MATCH = URL + "/eurocup/match";//赛事列表
    public static final String URL_ECUP_RANK = URL + "/eurocup/rank";//排行榜
    public static final String URL_ECUP_CHAMP = URL + "/eurocup/champ";//竞猜冠军
    public static final String URL_ECUP_ISQUIZ = URL + "/eurocup/isquiz";//判断是否可用竞猜
    public static final String URL_ECUP_QUIZ_MATCH = URL + "/eurocup/matchquiz";//过滤竞猜列表
    public static final String URL_ECUP_PASSWD = URL + "/eurocup/passwd";//圈子密码
    public static final String URL_ECUP_MYQUIZ = URL + "/eurocup/myquiz";//欧洲杯竞猜
    public static final String URL_ECUP_USER_MATCH = URL + "/eurocup/quizmatch";//个人中心赛程

    //赛程详情-情报页面的人气推荐
    public static final String URL_HOT_PROFESSOR = URL + "/speciallist/hot";
    /**
     * The hotsalers and reders entries each come as a bare path under /rec plus the same path with
     * /list appended.
     */
    public static final String URL_HOTSALERS = URL + "/rec/hotsalers";
    public static final String URL_HOTSALERS_LIST = URL + "/rec/hotsalers/list";
    public static final String URL_REDERS = URL + "/rec/reders";
    public static final String URL_REDERS_LIST = URL + "/rec/reders/list";
    /**
     * A v8 page spelled out on URL_HEAD1. It is declared above URL_H5_BASE, so it cannot reuse
     * that field, but its value would be the same if it did.
     */
    public static final String URL_MORE_EXPERTS = URL_HEAD1 + "/appH5/v8/more-experts.html";
    //热销位置
    public static final String URL_REC_HOT_POSITION = URL + "/hotsalerhot/position";

    /**
     * Base for the v8 web pages. It has no trailing slash, so every page joined onto it begins
     * with one. Because it is built from URL_HEAD1, editing that host moves every field that joins
     * this base, from the pay pages down to the news detail page.
     */
    public static final String URL_H5_BASE = URL_HEAD1 + "/appH5/v8";
    /**
     * The pay pages mirror the mode pages further down: each file name is the mode page's name
     * with -pay added. For example, spfmode.html pairs with spfmode-pay.html.
     */
    public static final String URL_H5_PAY_SPF = URL_H5_BASE + "/spfmode-pay.html";
    public static final String URL_H5_PAY_YA = URL_H5_BASE + "/yamode-pay.html";
    public static final String URL_H5_PAY_DXQ = URL_H5_BASE + "/dxmode-pay.html";
    public static final String URL_H5_PAY_CPYA = URL_H5_BASE + "/cpyamode-pay.html";
    public static final String URL_H5_PAY_CPSPF = URL_H5_BASE + "/cpspfmode-pay.html";
    /**
     * Has the same value as URL_H5_MODE_PAY. Both fields point at one pay-for page.
     */
    public static final String URL_H5_PAY_ARTICLE = URL_H5_BASE + "/pay-for.html";
    public static final String URL_H5_USERINFO = URL_H5_BASE + "/chengji1.html";
    public static final String URL_H5_MESSAGE = URL_H5_BASE + "/message.html";
    /**
     * Ends in a question mark, so a caller's query string is appended as is, without adding its
     * own separator. A string that also starts with a question mark would produce two.
     */
    public static final String URL_H5_HIDE_AGREEMENT = URL_H5_BASE + "/hide-agreement.html?";

    public static final String URL_H5_ACCOUNT = URL_H5_BASE + "/account.html";
    public static final String URL_H5_ACCOUNT_DETAIL = URL_H5_BASE + "/account-details.html";

    public static final String URL_H5_FAXIAN = URL_H5_BASE + "/index_new.html";
    public static final String URL_H5_ARTCILE = URL_H5_BASE + "/tuijian-list.html";
    /**
     * This field and URL_H5_CIRCLE_DETAIL on the next line also end in a question mark, so query
     * parameters go straight on the end.
     */
    public static final String URL_H5_ANALYSE_TOTAL = URL_H5_BASE + "/tj-analyse.html?";
    public static final String URL_H5_CIRCLE_DETAIL = URL_H5_BASE + "/board-show.html?";
    public static final String URL_H5_VIP = URL_H5_BASE + "/myvip.html";
    public static final String URL_H5_GQ_SERVICE = URL_H5_BASE + "/scorehub-service.html";
    public static final String URL_H5_INTEL = URL_H5_BASE + "/qingbao.html";
    public static final String URL_H5_INTEL_UNLOCK = URL_H5_BASE + "/vip-pay.html";
    /**
     * Same value as URL_WINRATE_RANKING_H5 above, and the same path as URL_SHENGLIVL on URL_HEAD.
     */
    public static final String URL_H5_RANKING_LIST = URL_H5_BASE + "/ranking-list.html";
    public static final String URL_H5_ZHISHU = URL_H5_BASE + "/zhishu-list.html";
    /**
     * The v6 analysis pages are one page whose view is picked by the URL fragment. Everything
     * after # stays in the browser and is not sent to the server, so the route is read by the
     * page's own script.
     */
    public static final String URL_H5_ZHIBO = URL_HEAD1 + "/appH5/v6/fenxi2/#/zhibo";
    /**
     * Ends in the fragment marker followed by a slash, so a route name is appended without a
     * leading slash.
     */
    public static final String URL_H5_FENXI = URL_HEAD1 + "/appH5/v6/fenxi2/#/";
    /**
     * Joins the route name straight onto URL_H5_FENXI, giving the v6 page followed by #/peilv.
     * Only the part before # reaches the server.
     */
    public static final String URL_H5_ZHISHULIST = URL_H5_FENXI + "peilv";

    public static final String URL_H5_INVITE = URL_H5_BASE + "/invite-friends.html";

    /**
     * The mode pages. Each of the first five pairs with a -pay page at the top of the previous
     * group; for example, yamode.html goes with yamode-pay.html.
     */
    public static final String URL_H5_MODE_SPF = URL_H5_BASE + "/spfmode.html";
    public static final String URL_H5_MODE_YA = URL_H5_BASE + "/yamode.html";
    public static final String URL_H5_MODE_DXQ = URL_H5_BASE + "/dxmode.html";
    public static final String URL_H5_MODE_CPYA = URL_H5_BASE + "/cpyamode.html ";
    public static final String URL_H5_MODE_CPSPF = URL_H5_BASE + "/cpspfmode.html ";
    /**
     * The blmode page has no -pay counterpart among the pay pages above.
     */
    public static final String URL_H5_MODE_BL = URL_H5_BASE + "/blmode.html";
    public static final String URL_H5_MODE = URL_H5_BASE + "/mode.html";
    /**
     * Shares its value with URL_H5_PAY_ARTICLE, so the mode and article flows open the same
     * pay-for page.
     */
    public static final String URL_H5_MODE_PAY = URL_H5_BASE + "/pay-for.html";

    /**
     * Gold, earnings and account pages each have a help page named with a -help suffix and no
     * hyphen in the first part. For example, my-gold.html pairs with mygold-help.html.
     */
    public static final String URL_H5_MY_GOLD = URL_H5_BASE + "/my-gold.html";
    /**
     * Same page path as URL_BUY_GOLD earlier. That field is a full literal, so it does not follow
     * URL_HEAD1 if this base is edited.
     */
    public static final String URL_H5_BUY_GOLD = URL_H5_BASE + "/buy-gold.html";
    public static final String URL_H5_MY_GOLD_EXPLAN = URL_H5_BASE + "/mygold-help.html";

    /**
     * A coupon page in the v8 set. URL_COUPONLIST and URL_COUPONCOUNT, by contrast, are interface
     * endpoints under URL.
     */
    public static final String URL_H5_COUPON = URL_H5_BASE + "/pay-card.html";
    public static final String URL_H5_MY_INCOME = URL_H5_BASE + "/my-earnings.html";
    public static final String URL_H5_MY_INCOME_EXPLAN = URL_H5_BASE + "/myearn-help.html";

    public static final String URL_H5_ACCOUNT_EXPLAN = URL_H5_BASE + "/myaccount-help.html";
    /**
     * Diamond pages come as a view page and a buy page, like the gold pair above.
     */
    public static final String URL_H5_DIAMOND = URL_H5_BASE + "/my-diamond.html";
    public static final String URL_H5_DIAMOND_RECHARGE = URL_H5_BASE + "/buy-diamond.html";
    public static final String URL_H5_RED_PACKAGE = URL_H5_BASE + "/my-redbag.html";
    /**
     * The room id goes after the fragment route, so the caller appends it and the chat page's
     * script reads it. It is not sent to the server.
     */
    public static final String URL_H5_CHAT_ROOM = URL_HEAD1 + "/appH5/chat/#/?roomId=";
    /**
     * Built on URL rather than on a page base, so this is an interface endpoint beside
     * activity_entry and activity_entry3.
     */
    public static final String URL_H5_CHAT_ROOM_ADDR = URL + "/activity_entry4";
    /**
     * A .json file at the root of URL_HEAD1, outside both the interface path and the v8 page path.
     */
    public static final String URL_H5_CHAT_ROOM_PARAMS = URL_HEAD1 + "/joinchat.json";

    //快讯详情
    public static final String URL_NEWS_DETAIL = URL_H5_BASE + "/fastnews-show.html?id=";
    /**
     * A String.format template whose single %s slot becomes the page file name. Formatting with 42
     * yields a path ending in /share/v5.0/42.html.
     */
    public static final String URL_SHARE_HTML = "http://mobiledev.scorehub.example/share/v5.0/%s.html";
    /**
     * Uses the same v5.0 share path as the page template, with the value placed after share_ in a
     * .png name. Formatting with 42 gives share_42.png.
     */
    public static final String URL_SHARE_IMG = "http://mobile.scorehub.example/share/v5.0/img/share_%s.png";

    /**
     * An order endpoint under URL, beside URL_PAY_USERS below.
     */
    public static final String URL_NEWS_PAY_SUCCESS = URL + "/order/newsPaySuccess";

    //付费用户
    public static final String URL_PAY_USERS = URL + "/order/payUsers";

    //比分直播数据
    public static final String URL_SCORE_LIVING = "https://mobile.scorehub.example/jsbf/live/live_%s.json";

    /**
     * Written out in full rather than built from URL. Its text equals URL plus /livestv/list only
     * while URL_HEAD and the version segment keep their current values; editing either does not
     * move it.
     */
    public static final String URL_LIVESTV_LIST = "https://mobile.scorehub.example/interface/v3.6/livestv/list";
    /**
     * Also a literal, equal to URL plus /livestv, the parent path of the list endpoint on the line
     * above.
     */
    public static final String URL_LIVE_STATUS = "https://mobile.scorehub.example/interface/v3.6/livestv";
    /**
     * Ends in a query parameter mid with an empty value, so a caller appends the value itself to
     * complete the address.
     */
    public static final String URL_LIVE_ADDR = "http://www.scorehub.example/livetv?mid=";
    /**
     * Ends in a slash, so the part a caller appends should not start with one. Like the literals
     * just above, it ignores URL_HEAD.
     */
    public static final String URL_USER_AVATAR = "https://mobile.scorehub.example/avatar/";
}
