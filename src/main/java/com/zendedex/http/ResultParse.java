/*
 * Turns one response text from the server into an envelope with a status code, a message, a data
 * payload and a timestamp, and then converts that payload on demand into the app's bean types. The
 * constructor hands a String response to parseResult, which fills the four fields. isSuccess,
 * getMsg and getTime read those fields with fallbacks, and getString, getBoolean and getInt read
 * single keys only when the payload is a JSON object. Every parse method turns the payload back
 * into text with String.valueOf and passes it either to JSONParse.jsonToBean for a single object
 * or to the shared Gson instance with a list type. Nothing is decoded until a parse method is
 * called, so each call decodes the payload again.
 */
package com.zendedex.http;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.zendedex.MApplication;
import com.zendedex.R;
import com.zendedex.beans.AccountBean;
import com.zendedex.beans.AnalysisRankBean;
import com.zendedex.beans.AppUpdateBean;
import com.zendedex.beans.ArticleBean;
import com.zendedex.beans.BuyArticleBean;
import com.zendedex.beans.CircleIndexBean;
import com.zendedex.beans.CircleModuleDetailBean;
import com.zendedex.beans.CouponBean;
import com.zendedex.beans.FeedBackBean;
import com.zendedex.beans.FindHotExpertBean;
import com.zendedex.beans.FindTieziBean;
import com.zendedex.beans.FreeSpecialAreaDean;
import com.zendedex.beans.GQChatMsgBean;
import com.zendedex.beans.GQColdBean;
import com.zendedex.beans.GQColdInfoBean;
import com.zendedex.beans.GQCommentBean;
import com.zendedex.beans.GQImageBean;
import com.zendedex.beans.GQIntelBean;
import com.zendedex.beans.GQLivesBean;
import com.zendedex.beans.GQNewsBean;
import com.zendedex.beans.GQNewsTagBean;
import com.zendedex.beans.GQScoreDataBeanFocus;
import com.zendedex.beans.GQScoreFocusBean;
import com.zendedex.beans.GQUserMsgBean;
import com.zendedex.beans.HomeIndexDean;
import com.zendedex.beans.IndexUserListBean;
import com.zendedex.beans.InformationBean;
import com.zendedex.beans.InformationDetailsData;
import com.zendedex.beans.ListDataBean;
import com.zendedex.beans.ListMatchBean;
import com.zendedex.beans.ListRQBean;
import com.zendedex.beans.MatchPeriodBean;
import com.zendedex.beans.OddsBean;
import com.zendedex.beans.OddsListBean;
import com.zendedex.beans.PostalBeen;
import com.zendedex.beans.ProgrammeTabBean;
import com.zendedex.beans.RelateIntelBean;
import com.zendedex.beans.ScoreBean;
import com.zendedex.beans.ScoreFilterBean;
import com.zendedex.beans.ScoreMatchBean2;
import com.zendedex.beans.SearchExpertBean;
import com.zendedex.beans.SendRecommendBean;
import com.zendedex.beans.TokenBean;
import com.zendedex.beans.UserBean;
import com.zendedex.beans.UserBottomBean;
import com.zendedex.beans.UserCollectBean;
import com.zendedex.beans.UserIntelBean;
import com.zendedex.beans.UserModePayBean;
import com.zendedex.beans.UserNoticeBean;
import com.zendedex.beans.UserNoticeTXBean;
import com.zendedex.beans.UserPayBean;
import com.zendedex.beans.UserStatisBean;
import com.zendedex.beans.UserStatisticBean;
import com.zendedex.beans.UserStatisticPageBean;
import com.zendedex.beans.UserStatisticTablePageBean;
import com.zendedex.beans.VipIndexBean;
import com.zendedex.beans.article.ArticleData;
import com.zendedex.beans.article.RecommendData;
import com.zendedex.beans.ecup.MatchBean;
import com.zendedex.beans.follow.FollowExpertBean;
import com.zendedex.beans.follow.FollowExpertProgammeBean;
import com.zendedex.beans.follow.FreeSpecialArea;
import com.zendedex.beans.follow.StatisticsBean;
import com.zendedex.beans.guess.GQGuessBean;
import com.zendedex.beans.index.GQRecordBean;
import com.zendedex.beans.index.GQRecordInfoBean;
import com.zendedex.beans.index.GQTransactionBean;
import com.zendedex.beans.index.GQTransactionInfoBean;
import com.zendedex.beans.odds.OddsDetailsData;
import com.zendedex.beans.pageBean.ArticleDetailBean;
import com.zendedex.beans.pageBean.IndexInfoBean;
import com.zendedex.beans.pageBean.IntelDetailBean;
import com.zendedex.beans.pageBean.IntelTagPageBean;
import com.zendedex.beans.pageBean.OddsPageBean;
import com.zendedex.beans.pageBean.ScoreArticleBean;
import com.zendedex.beans.pageBean.ScoreDataBean;
import com.zendedex.beans.pageBean.ScoreFileDataBean;
import com.zendedex.beans.pageBean.ScoreIntelPageBean;
import com.zendedex.beans.pageBean.ScoreLocalDataBean;
import com.zendedex.beans.programme.ProgrammeDean;
import com.zendedex.beans.recode.RecodeFeatureData;
import com.zendedex.beans.scoreindex.ScoreIndexDetailsData;
import com.zendedex.beans.scoreindex.ScoreIndexOPData;
import com.zendedex.beans.statistic.StatisticSourcePageBean;
import com.zendedex.european_cup.bean.EuroBriberyBean;
import com.zendedex.european_cup.bean.EuroRankingPageBean;
import com.zendedex.european_cup.bean.EuroScorePageBean;
import com.zendedex.european_cup.bean.EuroUserGuessBean;
import com.zendedex.library.app.DLog;
import com.zendedex.library.entity.DBaseEntity;
import com.zendedex.library.parse.JSONParse;
import com.zendedex.library.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络请求的返回值
 */

public class ResultParse {

    /**
     * Status code read from the "code" key as text, so a numeric 200 and a quoted "200" both end
     * up as "200". It stays null when the response was not a String, was not valid JSON or had no
     * code key.
     */
    private String code;

    /**
     * Server message. It is public, so callers can read it raw, while getMsg puts a localized
     * error text in its place when it is null or empty.
     */
    public String msg;
    /**
     * Server timestamp from "time". A value of 0 means the key was absent or could not be read as
     * a number, and getTime replaces it with the device clock.
     */
    public long time;

    /**
     * Raw value of the "data" key as org.json returned it: a JSONObject, a JSONArray, a String, a
     * Number, a Boolean or JSONObject.NULL. It is null when the key was absent or parsing failed.
     * The key accessors need the JSONObject case, while the parse methods accept any of these
     * through its text form.
     */
    private Object body;

    /**
     * Any response that is not a String, including null, leaves every field at its default.
     * isSuccess then returns false and the parse methods see a null body.
     */
    public ResultParse(Object response) {
        super();
        if (response != null && response instanceof String) {
            parseResult(String.valueOf(response));
        }
    }

    /**
     * Fills the fields from one JSON text. The code key is read first with getString, which throws
     * when the key is missing, so a response without code stops here and leaves msg, body and time
     * untouched. The optional keys are assigned only when present, so calling this again on the
     * same instance keeps earlier values for keys the new text lacks.
     */
    public void parseResult(String response) {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(response);
            code = jsonObject.getString("code");
            if (jsonObject.has("msg")) {
                msg = jsonObject.getString("msg");
            }
            if (jsonObject.has("data")) {
                // get keeps the value's own JSON type instead of converting it to text, so the key
                // accessors can tell an object payload from a list or a scalar.
                body = jsonObject.get("data");
            }
            if (jsonObject.has("time")) {
                // optLong yields 0 for a value it cannot read as a number. For example
                // "time":"abc" gives 0, the same as a missing key.
                time = jsonObject.optLong("time");
            }
        } catch (JSONException e) {
            // The failure is only logged, not thrown. When code was never set, the caller sees it
            // only as isSuccess returning false.
            DLog.d(this.getClass().getName() + ":parserResult", e.toString());
        }
    }

    /**
     * True only for the codes "200" and "1", compared without regard to case. For example a code
     * of "0" or "500" gives false, and a null or empty code gives false without any comparison.
     */
    public boolean isSuccess() {
        try {
            if (!TextUtils.isEmpty(code)) {
                return code.equalsIgnoreCase("200") || code.equalsIgnoreCase("1");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    public String getCode() {
        return code;
    }

    /**
     * Falls back to the R.string.http_error text, looked up through MApplication.app, so a failed
     * response without a server message still has a text to show.
     */
    public String getMsg() {
        if (TextUtils.isEmpty(msg)) {
            return ResourceUtils.getString(MApplication.app, R.string.http_error);
        } else {
            return msg;
        }
    }

    /**
     * Returns the current device time in milliseconds when no usable server time was parsed. A
     * server that really sends 0 cannot be told apart from one that sends nothing.
     */
    public long getTime() {
        return time == 0 ? System.currentTimeMillis() : time;
    }

    /**
     * Returns the payload in its org.json form. Its type depends on the response, so callers must
     * check it before casting.
     */
    public Object getBody() {
        return body;
    }

    /**
     * Reads one key from an object payload. A list or scalar payload, a null payload and a missing
     * key all give null, so null does not tell these cases apart. Android's getString also turns a
     * non-string value such as 5 into "5".
     */
    public String getString(String name) {
        if (body == null || !(body instanceof JSONObject)) {
            return null;
        }
        try {
            return ((JSONObject) body).getString(name);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns defvalues for a payload that is not a JSON object, for a missing key and for a value
     * optBoolean cannot read as a boolean. On Android the strings "true" and "false" are accepted
     * as booleans.
     */
    public boolean getBoolean(String name, boolean defvalues) {
        if (body == null || !(body instanceof JSONObject)) {
            return defvalues;
        }
        // Writes the whole payload to the error log on every call that gets past the object check.
        Log.e("body", body.toString());
        try {
            return ((JSONObject) body).optBoolean(name, defvalues);
        } catch (Exception e) {
            e.printStackTrace();
            return defvalues;
        }
    }

    /**
     * Returns 0 when the payload is not an object, the key is missing or the value is not numeric.
     * A real 0 from the server therefore looks the same as a failure, and a numeric string such as
     * "7" is converted to 7.
     */
    public int getInt(String name) {
        if (body == null || !(body instanceof JSONObject)) {
            return 0;
        }
        try {
            return ((JSONObject) body).getInt(name);
        } catch (JSONException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Generic single-object parse whose result is cast to DBaseEntity. A non-null result of any
     * other class fails that cast with ClassCastException, and parseT returns the same result
     * already typed.
     */
    public DBaseEntity parseJsonToBean(Class<?> cls) {
        // String.valueOf turns a null payload into the text "null" and an object or array payload
        // into its JSON text. This method and every parse method below therefore work from text,
        // not from the org.json objects.
        return (DBaseEntity) JSONParse.jsonToBean(String.valueOf(getBody()), cls);
    }

    /**
     * Gives the same result as pa(), which reaches the same jsonToBean call through parseT.
     */
    public UserBean parseUserBean() {
        return JSONParse.jsonToBean(String.valueOf(getBody()), UserBean.class);
    }

    public UserStatisBean parseUserStatisBean() {
        return JSONParse.jsonToBean(String.valueOf(getBody()), UserStatisBean.class);
    }

    /**
     * Unlike the other list parsers, catches any Gson or conversion error and returns null.
     * Callers must handle null for a malformed payload as well as for a null one, since Gson also
     * returns null when it reads the text "null".
     */
    public List<UserBottomBean> parseUserBottomBean() {
        try {
            // The anonymous TypeToken subclass keeps List<UserBottomBean> at run time. Gson needs
            // that element type to build beans instead of generic maps.
            return JSONParse.getGson().fromJson(String.valueOf(getBody()),
                    new TypeToken<List<UserBottomBean>>() {
                    }.getType());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public GQUserMsgBean parseUserMsgBean() {
        return JSONParse.jsonToBean(String.valueOf(getBody()), GQUserMsgBean.class);
    }

    public ScoreDataBean parseScoreDataBean() {
        return JSONParse.jsonToBean(String.valueOf(getBody()),
                ScoreDataBean.class);
    }

/**
 * Expects an object payload. parseScoreBeen decodes the same bean class from an array payload
 * instead.
 */
public ScoreBean parseScoreBean() {
    return JSONParse.jsonToBean(String.valueOf(getBody()),
            ScoreBean.class);
}

    public TokenBean parseTokenBean() {
        return JSONParse.jsonToBean(String.valueOf(getBody()),
                TokenBean.class);
    }

public ScoreFileDataBean parseScoreFileDataBean() {
    return JSONParse.jsonToBean(String.valueOf(getBody()),
            ScoreFileDataBean.class);
}
public ScoreLocalDataBean parseScoreLocalDataBean() {
    return JSONParse.jsonToBean(String.valueOf(getBody()),
            ScoreLocalDataBean.class);
}
    /**
     * Expects an array payload. A Gson syntax error, for example an object where an array was
     * expected, propagates as an unchecked exception instead of being caught as in
     * parseUserBottomBean.
     */
    public List<ArticleBean> parseArticlePageBean() {
        return JSONParse.getGson().fromJson(String.valueOf(getBody()),
                new TypeToken<List<ArticleBean>>() {
                }.getType());
    }
     public List<ScoreBean> parseScoreBeen() {
        return JSONParse.getGson().fromJson(String.valueOf(getBody()),
                new TypeToken<List<ScoreBean>>() {
                }.getType());
    }

    public ArticleDetailBean parseArticleDetailBean() {
        return JSONParse.jsonToBean(String.valueOf(getBody()),
                ArticleDetailBean.class);
    }

    public IntelDetailBean parseIntelDetailBean() {
        return JSONParse.jsonToBean(String.valueOf(getBody()),
                IntelDetailBean.class);
    }

    /**
     * The returned list keeps the order of the array in the response, because Gson fills it
     * element by element.
     */
    public List<MatchPeriodBean> parseMatchPageBean() {
        return JSONParse.getGson().fromJson(String.valueOf(getBody()),
                new TypeToken<List<MatchPeriodBean>>() {
                }.getType());
    }

    public OddsPageBean parseOddsPageBean() {
        return JSONParse.jsonToBean(String.valueOf(getBody()),
                OddsPageBean.class);
    }

    /**
     * An empty array payload gives an empty list, while a null payload gives null, so callers that
     * iterate must test for both.
     */
    public List<UserCollectBean> parseUserCollectPageBean() {
        return JSONParse.getGson().fromJson(String.valueOf(getBody()),
                new TypeToken<List<UserCollectBean>>() {
                }.getType());
    }

    public IntelTagPageBean parseIntelTagPageBean() {
        return JSONParse.jsonToBean(String.valueOf(getBody()),
                IntelTagPageBean.class);
    }

    public ScoreArticleBean parseScoreArticleBean() {
        return JSONParse.jsonToBean(String.valueOf(getBody()),
                ScoreArticleBean.class);
    }

    /**
     * Decodes the same List<ArticleBean> type as parseArticlePageBean and parseArticledcData. The
     * three differ only in name, so a change to how this list is read has to be made in all three.
     */
    public List<ArticleBean> parseGuessListBean() {
        return JSONParse.getGson().fromJson(String.valueOf(getBody()),
                new TypeToken<List<ArticleBean>>() {
                }.getType());
    }

    public List<FeedBackBean> parseFeedBackBeen() {
        return JSONParse.getGson().fromJson(String.valueOf(getBody()),
                new TypeToken<List<FeedBackBean>>() {
                }.getType());
    }

    public ScoreIntelPageBean parseScoreIntelPageBean() {
        return JSONParse.jsonToBean(String.valueOf(getBody()),
                ScoreIntelPageBean.class);
    }

    public List<UserIntelBean> parseUserIntelBeanPageBean() {
        return JSONParse.getGson().fromJson(String.valueOf(getBody()),
                new TypeToken<List<UserIntelBean>>() {
                }.getType());
    }

    public List<UserNoticeBean> parseUserNoticePageBean() {
        return JSONParse.getGson().fromJson(String.valueOf(getBody()),
                new TypeToken<List<UserNoticeBean>>() {
                }.getType());
    }

    public StatisticSourcePageBean parseStatisticSourcePageBean() {
        return JSONParse.jsonToBean(String.valueOf(getBody()),
                StatisticSourcePageBean.class);
    }


    public IndexInfoBean parseIndexInfoBean() {
        return JSONParse.jsonToBean(String.valueOf(getBody()),
                IndexInfoBean.class);
    }

    /**
     * MatchBean here is the class from the ecup package, not ListMatchBean or ScoreMatchBean2.
     */
    public List<MatchBean> parseMatchBeanPageBean() {
        return JSONParse.getGson().fromJson(String.valueOf(getBody()),
                new TypeToken<List<MatchBean>>() {
                }.getType());
    }

    public EuroRankingPageBean parseEuroRankingPageBean() {
        return JSONParse.jsonToBean(String.valueOf(getBody()),
                EuroRankingPageBean.class);
    }

    public List<EuroUserGuessBean> parseEuroUserGuessBeen() {
        return JSONParse.getGson().fromJson(String.valueOf(getBody()),
                new TypeToken<List<EuroUserGuessBean>>() {
                }.getType());
    }

    public EuroScorePageBean parseEuroScorePageBean() {
        return JSONParse.jsonToBean(String.valueOf(getBody()),
                EuroScorePageBean.class);
    }

    public EuroBriberyBean parseEuroBriberyBean() {
        return JSONParse.jsonToBean(String.valueOf(getBody()),
                EuroBriberyBean.class);
    }

    public AppUpdateBean parseAppUpdateBean() {
        return JSONParse.jsonToBean(String.valueOf(getBody()),
                AppUpdateBean.class);
    }

    public List<RelateIntelBean> parseRelateIntelBeanPageBean() {
        return JSONParse.getGson().fromJson(String.valueOf(getBody()),
                new TypeToken<List<RelateIntelBean>>() {
                }.getType());
    }

    public List<ListMatchBean> parseListMatchBeen() {
        return JSONParse.getGson().fromJson(String.valueOf(getBody()),
                new TypeToken<List<ListMatchBean>>() {
                }.getType());
    }

    public List<ListDataBean> parseListDataBeen() {
        return JSONParse.getGson().fromJson(String.valueOf(getBody()),
                new TypeToken<List<ListDataBean>>() {
                }.getType());
    }

    public ListRQBean parseRQDataBeen() {
        return JSONParse.jsonToBean(String.valueOf(getBody()),
                ListRQBean.class);
    }

    public List<GQTransactionBean> parseGQTransactionBeen() {
        return JSONParse.getGson().fromJson(String.valueOf(getBody()),
                new TypeToken<List<GQTransactionBean>>() {
                }.getType());
    }

    public List<OddsListBean> parseOddsListDataBean() {
        return JSONParse.getGson().fromJson(String.valueOf(getBody()),
                new TypeToken<List<OddsListBean>>() {
                }.getType());
    }

    public OddsDetailsData parseoddsDailyDetails() {
        return JSONParse.jsonToBean(String.valueOf(getBody()),
                OddsDetailsData.class);
    }

    public RecodeFeatureData parseoddsRecodeFreatureDetails() {
        return JSONParse.jsonToBean(String.valueOf(getBody()),
                RecodeFeatureData.class);
    }

    public GQTransactionInfoBean parseGQTransactionInfoBean() {
        return JSONParse.jsonToBean(String.valueOf(getBody()),
                GQTransactionInfoBean.class);
    }

    /**
     * List counterpart of parseGQRecordInfoBean, which reads a single record object.
     */
    public List<GQRecordBean> parseGQRecordBeen() {
        return JSONParse.getGson().fromJson(String.valueOf(getBody()),
                new TypeToken<List<GQRecordBean>>() {
                }.getType());
    }

    public GQRecordInfoBean parseGQRecordInfoBean() {
        return JSONParse.jsonToBean(String.valueOf(getBody()), GQRecordInfoBean.class);
    }

    public UserStatisticBean parseUserStatisticBean() {
        return JSONParse.jsonToBean(String.valueOf(getBody()), UserStatisticBean.class);
    }

    public UserStatisticTablePageBean parseUserStatisticTablePageBean() {
        return JSONParse.jsonToBean(String.valueOf(getBody()), UserStatisticTablePageBean.class);
    }

    public List<StatisticsBean> parseStatisticsBean() {
        return JSONParse.getGson().fromJson(String.valueOf(getBody()),
                new TypeToken<List<StatisticsBean>>() {
                }.getType());
    }

    public List<GQIntelBean> parseGQIntelBeen() {
        return JSONParse.getGson().fromJson(String.valueOf(getBody()),
                new TypeToken<List<GQIntelBean>>() {
                }.getType());
    }

    public List<ScoreIndexOPData> parseScoreIndexOP() {
        return JSONParse.getGson().fromJson(String.valueOf(getBody()),
                new TypeToken<List<ScoreIndexOPData>>() {
                }.getType());
    }

    public ScoreIndexDetailsData parsescoreindexDetails() {
        return JSONParse.jsonToBean(String.valueOf(getBody()),
                ScoreIndexDetailsData.class);
    }


    /**
     * ArticleData from the article package is a different element type from the ArticleBean that
     * parseArticledcData returns.
     */
    public List<ArticleData> parseArticleData() {
        return JSONParse.getGson().fromJson(String.valueOf(getBody()),
                new TypeToken<List<ArticleData>>() {
                }.getType());
    }

    public List<ArticleBean> parseArticledcData() {
        return JSONParse.getGson().fromJson(String.valueOf(getBody()),
                new TypeToken<List<ArticleBean>>() {
                }.getType());
    }

    public RecommendData parseArticleetailsData() {
        return JSONParse.jsonToBean(String.valueOf(getBody()),
                RecommendData.class);
    }

    public GQGuessBean parseGQGuessBean() {
        return JSONParse.jsonToBean(String.valueOf(getBody()), GQGuessBean.class);
    }

    /**
     * List counterpart of parseGQGuessBean. Which of the two fits depends on whether the payload
     * is an array or an object.
     */
    public List<GQGuessBean> parseGQGuessBeen() {
        return JSONParse.getGson().fromJson(String.valueOf(getBody()),
                new TypeToken<List<GQGuessBean>>() {
                }.getType());
    }

    public List<BuyArticleBean> parseBuyBeen() {
        return JSONParse.getGson().fromJson(String.valueOf(getBody()), new TypeToken<List<BuyArticleBean>>() {}.getType());
    }

    public List<InformationBean> parseInformationData() {
        return JSONParse.getGson().fromJson(String.valueOf(getBody()), new TypeToken<List<InformationBean>>() {

        }.getType());
    }

    public InformationDetailsData parseInformationDetails() {
        return JSONParse.jsonToBean(String.valueOf(getBody()),
                InformationDetailsData.class);
    }
    public List<GQImageBean> parseGQImageBeen() {
        return JSONParse.getGson().fromJson(String.valueOf(getBody()), new TypeToken<List<GQImageBean>>() {

        }.getType());
    }

    /**
     * Single-object counterpart of parseGQImageBeen, for a payload that is one image object rather
     * than an array.
     */
    public GQImageBean parseGQFeedBackImageBeen() {
        return JSONParse.jsonToBean(String.valueOf(getBody()),
                GQImageBean.class);
    }

    public List<GQNewsTagBean> parseGQNewsTagBeen() {
        return JSONParse.getGson().fromJson(String.valueOf(getBody()), new TypeToken<List<GQNewsTagBean>>() {

        }.getType());
    }

    public List<UserNoticeTXBean> parseUserNoticeTXPageBean() {
        return JSONParse.getGson().fromJson(String.valueOf(getBody()),
                new TypeToken<List<UserNoticeTXBean>>() {
                }.getType());
    }
    /**
     * parseGQScoreDataBean and parseGQScoreDataBean2 read the same payload text into two different
     * classes, GQScoreFocusBean and GQScoreDataBeanFocus.
     */
    public GQScoreFocusBean parseGQScoreDataBean() {
        return JSONParse.jsonToBean(String.valueOf(getBody()), GQScoreFocusBean.class);
    }
    public GQScoreDataBeanFocus parseGQScoreDataBean2() {
        return JSONParse.jsonToBean(String.valueOf(getBody()), GQScoreDataBeanFocus.class);
    }
    public List<IndexUserListBean> parseGQSearchProfesssor() {
        return  JSONParse.getGson().fromJson(String.valueOf(getBody()), new TypeToken<List<IndexUserListBean>>() {

        }.getType());
    }
    public UserStatisticPageBean parseUserStatisticPageBean() {
        return JSONParse.jsonToBean(String.valueOf(getBody()),
                UserStatisticPageBean.class);
    }

    /**
     * Shortcut through parseT with UserBean.class, giving the same result as parseUserBean.
     */
    public UserBean pa() {
        return parseT(UserBean.class);
    }

    /**
     * Typed single-object parse. The bound T extends DBaseEntity is checked at compile time, where
     * parseJsonToBean can only check with a cast at run time.
     */
    public <T extends DBaseEntity> T parseT(Class<T> cls) {
        return JSONParse.jsonToBean(String.valueOf(getBody()), cls);
    }

    /**
     * The declared return type is ArrayList while the token asks for List. This works because Gson
     * builds an ArrayList for a List type, and fromJson's unchecked result is then returned as
     * ArrayList.
     */
    public ArrayList<OddsBean> parseSameOddBean() {
        return JSONParse.getGson().fromJson(String.valueOf(getBody()), new TypeToken<List<OddsBean>>() {
        }.getType());
    }

    /**
     * Object counterpart of parseSameOddBean, for a payload holding one odds entry.
     */
    public OddsBean parseSameOddInfo() {
        return JSONParse.jsonToBean(String.valueOf(getBody()), OddsBean.class);
    }

    public List<GQColdBean> parseGQColdBeen() {
        return JSONParse.getGson().fromJson(String.valueOf(getBody()), new TypeToken<List<GQColdBean>>() {
        }.getType());
    }

    public GQColdInfoBean parseColdInfo() {
        return JSONParse.jsonToBean(String.valueOf(getBody()), GQColdInfoBean.class);
    }

    public List<AccountBean> parseAccountData() {
        return JSONParse.getGson().fromJson(String.valueOf(getBody()), new TypeToken<List<AccountBean>>() {
        }.getType());
    }

    public List<UserPayBean> parseUserPay() {
        return JSONParse.getGson().fromJson(String.valueOf(getBody()), new TypeToken<List<UserPayBean>>() {
        }.getType());
    }

    /**
     * Builds the List<cls> type at run time with TypeToken.getParameterized, so one method serves
     * any DBaseEntity element type. Each anonymous token above hard-codes a single element type
     * instead.
     */
    public <T extends DBaseEntity> List<T> parseList(Class<T> cls) {
        return JSONParse.getGson().fromJson(String.valueOf(getBody()), TypeToken.getParameterized(List.class, cls).getType());
    }

    public UserModePayBean parsePayPreBean() {
        return JSONParse.jsonToBean(String.valueOf(getBody()), UserModePayBean.class);
    }

    public SendRecommendBean parseAvailable() {
        return JSONParse.jsonToBean(String.valueOf(getBody()), SendRecommendBean.class);
    }

    public List<GQChatMsgBean> parseChatMsgBeen() {
        return JSONParse.getGson().fromJson(String.valueOf(getBody()), new TypeToken<List<GQChatMsgBean>>() {}.getType());
    }

    public List<CouponBean> parseCouponData() {
        return JSONParse.getGson().fromJson(String.valueOf(getBody()), new TypeToken<List<CouponBean>>() {}.getType());
    }

    /**
     * parsePostalData and parsePstalData decode PostalBeen, the first from an array payload and
     * the second from an object payload.
     */
    public List<PostalBeen> parsePostalData() {
        return JSONParse.getGson().fromJson(String.valueOf(getBody()), new TypeToken<List<PostalBeen>>() {}.getType());
    }

    public PostalBeen parsePstalData() {
        return JSONParse.jsonToBean(String.valueOf(getBody()), PostalBeen.class);
    }


    public List<GQCommentBean> parseAllComment() {
        return JSONParse.getGson().fromJson(String.valueOf(getBody()), new TypeToken<List<GQCommentBean>>() {}.getType());
    }

    /**
     * Decodes an object payload into GQNewsBean. parseAllComment is the method that yields a list
     * of GQCommentBean.
     */
    public GQNewsBean parseComments() {
        return JSONParse.jsonToBean(String.valueOf(getBody()),
                GQNewsBean.class);
    }


    public List<GQLivesBean> parseLivesBean() {
        return JSONParse.getGson().fromJson(String.valueOf(getBody()),
                new TypeToken<List<GQLivesBean>>() {
                }.getType());
    }


    public CircleIndexBean parseCircleIndexData() {
        return JSONParse.jsonToBean(String.valueOf(getBody()),
                CircleIndexBean.class);
    }


    public CircleModuleDetailBean parseCircleModuleData() {
        return JSONParse.jsonToBean(String.valueOf(getBody()),
                CircleModuleDetailBean.class);
    }

    public ScoreFilterBean parseScoreFilter() {
        return JSONParse.jsonToBean(String.valueOf(getBody()), ScoreFilterBean.class);
    }

    public ScoreMatchBean2 parseScoreSearch() {
        return JSONParse.jsonToBean(String.valueOf(getBody()), ScoreMatchBean2.class);
    }

    public VipIndexBean parseVipIndexData() {
        return JSONParse.jsonToBean(String.valueOf(getBody()),
                VipIndexBean.class);
    }

    public FollowExpertProgammeBean parseFollowExpertProgammeData() {
        return JSONParse.jsonToBean(String.valueOf(getBody()),
                FollowExpertProgammeBean.class);
    }
    public FollowExpertBean parseFollowExpertData() {
        return JSONParse.jsonToBean(String.valueOf(getBody()),
                FollowExpertBean.class);
    }
    /**
     * Reads a list of FreeSpecialArea from the follow package. parseFreeSpecialAreaDean reads the
     * separate object type FreeSpecialAreaDean.
     */
    public List<FreeSpecialArea> parseAllFreeRecommendData() {
        return JSONParse.getGson().fromJson(String.valueOf(getBody()),
                new TypeToken<List<FreeSpecialArea>>() {
                }.getType());
    }
public ProgrammeDean parseRankingRecommend() {
        return JSONParse.jsonToBean(String.valueOf(getBody()),ProgrammeDean.class);
}
    public HomeIndexDean parseHomeIndex() {
        return JSONParse.jsonToBean(String.valueOf(getBody()),HomeIndexDean.class);
    }
public  FreeSpecialAreaDean parseFreeSpecialAreaDean() {
             return JSONParse.jsonToBean(String.valueOf(getBody()),FreeSpecialAreaDean.class);
}

    /**
     * A plain string payload reaches Gson as bare text, which a list type cannot accept, so the
     * call throws instead of returning.
     */
    public List<FindTieziBean> parseAllFindTieziData() {
        return JSONParse.getGson().fromJson(String.valueOf(getBody()),
                new TypeToken<List<FindTieziBean>>() {
                }.getType());
    }

    public List<FindHotExpertBean> parseFindHotExpertBeanData() {
        return JSONParse.getGson().fromJson(String.valueOf(getBody()),
                new TypeToken<List<FindHotExpertBean>>() {
                }.getType());
    }

    public AnalysisRankBean parseAnalysiBankBean() {
        return JSONParse.jsonToBean(String.valueOf(getBody()),
                AnalysisRankBean.class);
    }

    public List<ProgrammeTabBean> parseProgrammeTabBeanData() {
        return JSONParse.getGson().fromJson(String.valueOf(getBody()),
                new TypeToken<List<ProgrammeTabBean>>() {
                }.getType());
    }

    /**
     * Like the other list parsers without a catch, a null payload yields null and a malformed
     * payload throws from Gson to the caller.
     */
    public List<SearchExpertBean> parseProgrammeSearchExpertBean() {
        return JSONParse.getGson().fromJson(String.valueOf(getBody()),
                new TypeToken<List<SearchExpertBean>>() {
                }.getType());
    }


}
