package com.zendedex.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static com.zendedex.stub.server.Router.V;

/**
 * Accounts: the /account multiplexer (URL_USER = URL_SEND_MESSAGE, keyed by "flag"), the two-step
 * registration, token refresh, the Mine tab's user info and unread count, profile edits (nickname,
 * signature, avatar, real name), third-party bindings, push settings, feedback, notices, picture
 * uploads and the wallet (payout account, withdrawal, statement). SMS codes are printed to the
 * server log, as an SMS gateway would deliver them, and checked on use.
 *
 * Calls that change an account need the login token (the "token" header OkHttpUtil sends).
 * Passwords are kept as the app sends them (already encrypted by Utils.getEncryptPwd).
 */
final class AccountApi {

    static final String ACCOUNT = V + "/account";

    /** SMS purposes (GQSmsButton's "type"). */
    static final String SMS_REGISTER = "0", SMS_FORGOT = "1", SMS_BIND = "2";

    private AccountApi() {
    }

    static void register(Router r) {
        r.onFlag(ACCOUNT, "", AccountApi::account);
        r.onFlag(ACCOUNT, "0", AccountApi::login);
        r.onFlag(ACCOUNT, "1", AccountApi::sendSms);
        r.onFlag(ACCOUNT, "2", AccountApi::register);
        r.onFlag(ACCOUNT, "3", AccountApi::resetPassword);
        r.onFlag(ACCOUNT, "6", AccountApi::changePassword);
        r.onFlag(ACCOUNT, "8", AccountApi::changePhone);
        r.onFlag(ACCOUNT, "9", AccountApi::bindThirdParty);
        r.onFlag(ACCOUNT, "10", AccountApi::thirdPartyLogin);
        r.onFlag(ACCOUNT, "11", AccountApi::bindPhone);
        r.onFlag(ACCOUNT, "12", AccountApi::editSignature);
        r.onFlag(ACCOUNT, "16", AccountApi::realName);
        r.on(ACCOUNT + "/refreshtoken", AccountApi::refreshToken);
        r.on(V + "/checkAuthCode", AccountApi::checkAuthCode);
        r.on(V + "/userRegister", AccountApi::userRegister);
        r.on(V + "/user/myinfo", AccountApi::myInfo);
        r.on(V + "/user/message_panel/unread/count", AccountApi::unreadCount);
        r.on(V + "/user/v2/editNickname", AccountApi::editNickname);
        r.on(V + "/user/v2/updateUserPic", AccountApi::updatePic);
        r.on(V + "/uploadpic", AccountApi::uploadAvatar);
        r.on(V + "/commonconfig/rename/toast", AccountApi::renameHint);
        r.on(V + "/user/queryBind", AccountApi::queryBind);
        r.on(V + "/user/bind", AccountApi::bind);
        r.on(V + "/push/index", AccountApi::pushIndex);
        r.on(V + "/push/setting", AccountApi::pushSetting);
        r.on(V + "/feedback", AccountApi::feedback);
        r.on("/interface/notice", AccountApi::notice);
        r.on("/oss/upload/pic", AccountApi::uploadPicture);
        r.on("/upload/*", AccountApi::uploaded);
        r.on("/avatar/*", AccountApi::avatar);
        r.on(V + "/wallet/account", AccountApi::walletAccount);
        r.on(V + "/wallet/judge", AccountApi::walletJudge);
        r.on(V + "/wallet/withdraw", AccountApi::withdraw);
        r.on(V + "/wallet/binding", AccountApi::bindAlipay);
        r.on(V + "/reward_list", AccountApi::rewardList);
        r.on(V + "/order/dealDetail", AccountApi::dealDetail);
    }

    /** The answer to a call that needs a login token and has none (or a stale one). */
    static Reply notLoggedIn() {
        return Reply.fail("2008", "登录已失效，请重新登录");
    }

    // ---------------------------------------------------------------- login and registration

    /** flag 0: phone ("username") and password as the app sends it; a UserBean with tokens. */
    static Reply login(Request req) throws IOException {
        State.User u = req.state().userByMobile(req.param("username"));
        String password = req.param("password", "");
        if (u == null || u.password.isEmpty() || !u.password.equals(password)) {
            return Reply.fail("1002", "用户名或密码错误");
        }
        return Reply.ok(loggedIn(req, u));
    }

    /**
     * flag 1: sends a code to "mobile" for "type" (0 register, 1 forgotten password, 2 bind or
     * change phone). Registering or binding needs an unused phone, resetting a registered one.
     */
    static Reply sendSms(Request req) {
        String mobile = req.param("mobile", "");
        String type = req.param("type", SMS_REGISTER);
        if (!mobile.matches("1\\d{10}")) {
            return Reply.fail("1005", "请输入正确的手机号");
        }
        State.User owner = req.state().userByMobile(mobile);
        if ((SMS_REGISTER.equals(type) || SMS_BIND.equals(type)) && owner != null) {
            return Reply.fail("1001", "该手机号已注册");
        }
        if (SMS_FORGOT.equals(type) && owner == null) {
            return Reply.fail("1004", "该手机号未注册");
        }
        String code = req.state().sendSms(mobile, type);
        BackendServer.log("[sms] to " + mobile + ": 您的验证码是 " + code + " (type " + type + ")");
        return Reply.okMsg("验证码已发送");
    }

    /**
     * flag 2: registers "mobile" with the SMS code ("authCode", type 0), "password" and
     * "nickname"; a third-party sign-in adds "token" (its openId), "resource" and "pic", and that
     * account is bound to the new one. Logs the new user in.
     */
    static Reply register(Request req) throws IOException {
        String mobile = req.param("mobile", "");
        String password = req.param("password", "");
        if (mobile.isEmpty() || password.isEmpty()) {
            return Reply.fail("1006", "手机号和密码不能为空");
        }
        if (req.state().userByMobile(mobile) != null) {
            return Reply.fail("1001", "该手机号已注册");
        }
        if (!req.state().checkSms(mobile, SMS_REGISTER, req.param("authCode"))) {
            return Reply.fail("1003", "验证码错误");
        }
        State.User u = req.state().addUser(mobile, password, req.param("nickname"));
        synchronized (req.state()) {
            u.pic = req.param("pic", "");
            if (!req.param("token", "").isEmpty()) {
                u.bound.put(req.param("resource", ""), req.param("token"));
            }
        }
        return Reply.ok(loggedIn(req, u));
    }

    /**
     * CHECK_CODE_URL, registration step 1: checks "authCode" (type 0) for an unused "mobile";
     * step 2 (userRegister) may then create that phone's account.
     */
    static Reply checkAuthCode(Request req) {
        String mobile = req.param("mobile", "");
        if (req.state().userByMobile(mobile) != null) {
            return Reply.fail("1001", "该手机号已注册");
        }
        if (!req.state().checkSms(mobile, SMS_REGISTER, req.param("authCode"))) {
            return Reply.fail("1003", "验证码错误");
        }
        req.state().markVerified(mobile);
        return Reply.okMsg("验证成功");
    }

    /** REGISTER_URL, step 2: "mobile" (checked in step 1), "nickname", "password"; logs in. */
    static Reply userRegister(Request req) throws IOException {
        String mobile = req.param("mobile", "");
        String password = req.param("password", "");
        if (mobile.isEmpty() || password.isEmpty()) {
            return Reply.fail("1006", "手机号和密码不能为空");
        }
        if (req.state().userByMobile(mobile) != null) {
            return Reply.fail("1001", "该手机号已注册");
        }
        if (!req.state().useVerified(mobile)) {
            return Reply.fail("1003", "请先验证手机号");
        }
        State.User u = req.state().addUser(mobile, password, req.param("nickname"));
        return Reply.ok(loggedIn(req, u));
    }

    /** flag 3: new "password" for "mobile" with its SMS code (type 1); the user, logged in. */
    static Reply resetPassword(Request req) throws IOException {
        String mobile = req.param("mobile", "");
        State.User u = req.state().userByMobile(mobile);
        if (u == null) {
            return Reply.fail("1004", "该手机号未注册");
        }
        if (!req.state().checkSms(mobile, SMS_FORGOT, req.param("authCode"))) {
            return Reply.fail("1003", "验证码错误");
        }
        synchronized (req.state()) {
            u.password = req.param("password", "");
        }
        return Reply.ok(loggedIn(req, u));
    }

    /** flag 6: the logged-in user's password, "oldpsw" to "newpsw". */
    static Reply changePassword(Request req) {
        State.User u = req.user();
        if (u == null) {
            return notLoggedIn();
        }
        synchronized (req.state()) {
            if (!u.password.equals(req.param("oldpsw", ""))) {
                return Reply.fail("1007", "原密码错误");
            }
            u.password = req.param("newpsw", "");
        }
        return Reply.okMsg("密码修改成功，请重新登录");
    }

    /** flag 8: moves the logged-in user from "oldmobile" to "newmobile" (SMS code, type 2). */
    static Reply changePhone(Request req) {
        State.User u = req.user();
        if (u == null) {
            return notLoggedIn();
        }
        String newMobile = req.param("newmobile", "");
        if (!u.mobile.equals(req.param("oldmobile"))) {
            return Reply.fail("1008", "原手机号不正确");
        }
        return setMobile(req, u, newMobile, "手机号修改成功");
    }

    /** flag 11: binds "mobile" (SMS code, type 2) to the logged-in user. */
    static Reply bindPhone(Request req) {
        State.User u = req.user();
        if (u == null) {
            return notLoggedIn();
        }
        return setMobile(req, u, req.param("mobile", ""), "手机号绑定成功");
    }

    private static Reply setMobile(Request req, State.User u, String mobile, String done) {
        if (req.state().userByMobile(mobile) != null) {
            return Reply.fail("1001", "该手机号已注册");
        }
        if (!req.state().checkSms(mobile, SMS_BIND, req.param("authCode"))) {
            return Reply.fail("1003", "验证码错误");
        }
        synchronized (req.state()) {
            u.mobile = mobile;
        }
        return Reply.okMsg(done);
    }

    /**
     * flag 10: sign-in with a third-party account ("username" = its openId, "resource" 3 QQ,
     * 4 WeChat, 5 Weibo). A bound account is logged in; otherwise the answer has no user and the
     * app offers to bind (flag 9) or register (flag 2).
     */
    static Reply thirdPartyLogin(Request req) throws IOException {
        State.User u = req.state().userByBound(req.param("resource", ""), req.param("username"));
        if (u == null) {
            return Reply.okMsg("该账号未绑定");
        }
        return Reply.ok(loggedIn(req, u));
    }

    /**
     * flag 9: binds a third-party account ("username" = openId, "resource") to the existing
     * account named "nickname" with "password"; logs that account in.
     */
    static Reply bindThirdParty(Request req) throws IOException {
        String nickname = req.param("nickname", "");
        String password = req.param("password", "");
        String openId = req.param("username", "");
        if (openId.isEmpty()) {
            return Reply.fail("1009", "第三方账号授权失败");
        }
        State.User u = req.state().userByNickname(nickname);
        if (u == null || u.password.isEmpty() || !u.password.equals(password)) {
            return Reply.fail("1002", "用户名或密码错误");
        }
        synchronized (req.state()) {
            u.bound.put(req.param("resource", ""), openId);
        }
        return Reply.ok(loggedIn(req, u));
    }

    /** URL_TOKEN: trades "refreshToken" for a new TokenBean; code 2008 makes the app log out. */
    static Reply refreshToken(Request req) {
        String[] pair = req.state().refresh(req.param("refreshToken"));
        if (pair == null) {
            return notLoggedIn();
        }
        JsonObject o = new JsonObject();
        o.addProperty("token", pair[0]);
        o.addProperty("refreshToken", pair[1]);
        return Reply.ok(o);
    }

    // ---------------------------------------------------------------- the user and his profile

    /** /account without a flag: the user "id" names (the safe centre reads his real-name state). */
    static Reply account(Request req) throws IOException {
        return myInfo(req);
    }

    /** URL_USER_INFO2: the user "id" names (or the logged-in one) as a UserBean. */
    static Reply myInfo(Request req) throws IOException {
        State.User u = req.param("id") != null ? req.state().user(req.param("id")) : req.user();
        if (u == null) {
            return Reply.fail("1004", "用户不存在");
        }
        return Reply.ok(userBean(req, u));
    }

    /** URL_UNREAD_COUNT: the logged-in user's unread message count, as a bare number. */
    static Reply unreadCount(Request req) {
        State.User u = req.user();
        if (u == null) {
            return notLoggedIn();
        }
        return Reply.ok(req.state().unreadCount(u.id));
    }

    /** URL_UPDATENICKNAME: the logged-in user's new "nickName" (2 to 12 characters, unused). */
    static Reply editNickname(Request req) {
        State.User u = req.user();
        if (u == null) {
            return notLoggedIn();
        }
        String nickname = req.param("nickName", "").trim();
        if (nickname.length() < 2 || nickname.length() > 12) {
            return Reply.fail("1010", "请输入2~12位的昵称");
        }
        State.User owner = req.state().userByNickname(nickname);
        if (owner != null && owner != u) {
            return Reply.fail("1011", "该昵称已被使用");
        }
        synchronized (req.state()) {
            u.nickname = nickname;
        }
        return Reply.okMsg("昵称修改成功");
    }

    /**
     * flag 12: the logged-in user's signature "userinfo". The safe centre sends it URL-encoded
     * once more than the form encoding, the old Mine tab as typed; both are kept as text.
     */
    static Reply editSignature(Request req) {
        State.User u = req.user();
        if (u == null) {
            return notLoggedIn();
        }
        String info = req.param("userinfo", "");
        if (info.matches("(?s).*%[0-9A-Fa-f]{2}.*")) {
            try {
                info = URLDecoder.decode(info, "UTF-8");
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                // not encoded after all: keep it as sent
            }
        }
        synchronized (req.state()) {
            u.userinfo = info;
        }
        return Reply.okMsg("个人简介修改成功");
    }

    /** flag 16: real-name verification with "realname" and "cardid" (18-character ID). */
    static Reply realName(Request req) {
        State.User u = req.user();
        if (u == null) {
            return notLoggedIn();
        }
        String realname = req.param("realname", "");
        String cardid = req.param("cardid", "");
        if (realname.isEmpty() || !cardid.matches("\\d{17}[\\dXx]")) {
            return Reply.fail("1012", "身份信息有误");
        }
        synchronized (req.state()) {
            u.realname = realname;
            u.cardid = cardid.toUpperCase(Locale.ROOT);
            u.autonym = "1";
        }
        return Reply.okMsg("实名认证成功");
    }

    /** URL_USER_HEAD: the logged-in user's new avatar address "pic" (from an upload). */
    static Reply updatePic(Request req) {
        State.User u = req.user();
        if (u == null) {
            return notLoggedIn();
        }
        String pic = req.param("pic", "");
        if (pic.isEmpty()) {
            return Reply.fail("1013", "请选择头像");
        }
        synchronized (req.state()) {
            u.pic = pic;
        }
        return Reply.okMsg("头像修改成功");
    }

    /** URL_UPLOAD_FILE (the Mine tab): an uploaded "file" becomes the avatar; the new UserBean. */
    static Reply uploadAvatar(Request req) throws IOException {
        State.User u = req.user();
        if (u == null) {
            return notLoggedIn();
        }
        byte[] file = req.file("file");
        if (file == null || file.length == 0) {
            return Reply.fail("1013", "请选择头像");
        }
        String name = req.state().putUpload(file, ".jpg");
        synchronized (req.state()) {
            u.pic = "/" + name;
        }
        return Reply.ok(userBean(req, u));
    }

    /** The hint the profile page shows on how to change the nickname. */
    static Reply renameHint(Request req) {
        return Reply.ok("修改昵称请在个人信息页编辑，每次修改后立即生效");
    }

    /** URL_QUERY_BIND: which third-party accounts the logged-in user has bound (GQUserMsgBean). */
    static Reply queryBind(Request req) {
        State.User u = req.user();
        if (u == null) {
            return notLoggedIn();
        }
        JsonObject o = new JsonObject();
        synchronized (req.state()) {
            o.addProperty("qq", u.bound.containsKey("3"));
            o.addProperty("wechat", u.bound.containsKey("4"));
            o.addProperty("weibo", u.bound.containsKey("5"));
        }
        return Reply.ok(o);
    }

    /** URL_ACCOUNT_BIND: binds a third-party account ("username" = openId, "resource"). */
    static Reply bind(Request req) {
        State.User u = req.user();
        if (u == null) {
            return notLoggedIn();
        }
        String openId = req.param("username", "");
        if (openId.isEmpty()) {
            return Reply.fail("1009", "第三方账号授权失败");
        }
        State.User owner = req.state().userByBound(req.param("resource", ""), openId);
        if (owner != null && owner != u) {
            return Reply.fail("1014", "该账号已绑定其他用户");
        }
        synchronized (req.state()) {
            u.bound.put(req.param("resource", ""), openId);
        }
        return Reply.okMsg("绑定成功");
    }

    // ---------------------------------------------------------------- push, feedback, notices

    /** URL_PUSH_INDEX: the push types the logged-in user gets, as a list of numbers. */
    static Reply pushIndex(Request req) {
        State.User u = req.user();
        if (u == null) {
            return notLoggedIn();
        }
        JsonArray types = new JsonArray();
        synchronized (req.state()) {
            for (String t : u.pushTypes.split(",")) {
                if (!t.trim().isEmpty() && !"0".equals(t.trim())) {
                    types.add(Integer.parseInt(t.trim()));
                }
            }
        }
        return Reply.ok(types);
    }

    /** URL_PUSH: saves "pushTypes" (comma separated; "0," for none). */
    static Reply pushSetting(Request req) {
        State.User u = req.user();
        if (u == null) {
            return notLoggedIn();
        }
        String types = req.param("pushTypes", "");
        if (!types.matches("[0-9,]*")) {
            return Reply.fail("1015", "推送设置有误");
        }
        synchronized (req.state()) {
            u.pushTypes = types;
        }
        return Reply.okMsg("设置成功");
    }

    /**
     * URL_FEEDBACK: flag 0 adds the logged-in user's feedback ("content", with "title" from the
     * settings form or "mobile" and "imgurl" from the old one); flag 2 lists his feedback, newest
     * first (FeedBackBean).
     */
    static Reply feedback(Request req) {
        State.User u = req.user();
        if (u == null) {
            return notLoggedIn();
        }
        String flag = req.param("flag", "2");
        if ("0".equals(flag)) {
            String content = req.param("content", "").trim();
            if (content.isEmpty()) {
                return Reply.fail("1016", "请输入您的意见和反馈");
            }
            String title = req.param("title", "");
            JsonObject item = new JsonObject();
            item.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()));
            item.addProperty("content", title.isEmpty() ? content : title + "：" + content);
            item.addProperty("reply", "");
            item.addProperty("mobile", req.param("mobile", ""));
            item.addProperty("imgurl", req.param("imgurl", ""));
            synchronized (req.state()) {
                u.feedback.add(item);
            }
            return Reply.okMsg("反馈成功");
        }
        JsonArray list = new JsonArray();
        synchronized (req.state()) {
            for (int i = u.feedback.size() - 1; i >= 0; i--) {
                list.add(u.feedback.get(i).deepCopy());
            }
        }
        return Reply.ok(list);
    }

    /**
     * /interface/notice (the old notice list): flag 0 lists the notices of notices.json with the
     * logged-in user's read state (UserNoticeBean), flag 2 marks notice "mid" read.
     */
    static Reply notice(Request req) throws IOException {
        State.User u = req.user();
        if ("2".equals(req.param("flag"))) {
            if (u == null) {
                return notLoggedIn();
            }
            synchronized (req.state()) {
                u.readNotices.add(req.param("mid", ""));
            }
            return Reply.okMsg("成功");
        }
        JsonArray list = req.data().array("notices");
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            synchronized (req.state()) {
                o.addProperty("iread", u != null && u.readNotices.contains(Data.str(o, "mid")));
            }
        }
        return Reply.ok(list);
    }

    /**
     * OSSUPLOAD_URL: keeps an uploaded picture ("file") and answers its path as "picurl"; the app
     * puts its static host before it, and that address (folded onto this server) serves it back.
     */
    static Reply uploadPicture(Request req) {
        byte[] file = req.file("file");
        if (file == null || file.length == 0) {
            return Reply.fail("1017", "请选择上传图片");
        }
        JsonObject o = new JsonObject();
        o.addProperty("picurl", req.state().putUpload(file, ".jpg"));
        return Reply.ok(o);
    }

    /** An uploaded picture, as it was sent. */
    static Reply uploaded(Request req) {
        return uploaded(req, req.path().substring(1));
    }

    /** The uploaded picture of that name ("upload/..."), or a 404 for the path asked. */
    private static Reply uploaded(Request req, String name) {
        byte[] bytes = req.state().upload(name);
        return bytes == null ? Reply.notFound(req.path()) : Reply.bytes("image/jpeg", bytes);
    }

    /**
     * URL_USER_AVATAR: "/avatar/&lt;userId&gt;", at times with a style ("!100px"): that user's
     * picture, the uploaded one or else the plain one of /static/img.
     */
    static Reply avatar(Request req) throws IOException {
        State.User u = req.state().user(req.path().substring("/avatar/".length()).split("!")[0]);
        String pic = u == null ? "" : u.pic;
        if (pic.contains("upload/")) {
            return uploaded(req, pic.substring(pic.indexOf("upload/")));
        }
        return pic.contains("/static/img/") ? StartApi.picture(pic.substring(pic.indexOf("/static/img/"))) : Reply.notFound(req.path());
    }

    // ---------------------------------------------------------------- wallet

    /** URL_WALLET_ACCOUNT: the logged-in user's withdrawable balance (fen) and payout account. */
    static Reply walletAccount(Request req) {
        State.User u = req.user();
        if (u == null) {
            return notLoggedIn();
        }
        JsonObject o = new JsonObject();
        synchronized (req.state()) {
            o.addProperty("balance", u.earnings);
            o.addProperty("alipay", u.alipay);
            o.addProperty("userid", u.id);
        }
        return Reply.ok(o);
    }

    /** URL_WALLET_JUDGE: whether the user may withdraw now (once a month) and has a payout account. */
    static Reply walletJudge(Request req) {
        State.User u = req.user();
        if (u == null) {
            return notLoggedIn();
        }
        JsonObject o = new JsonObject();
        synchronized (req.state()) {
            o.addProperty("canWithdraw", !withdrewThisMonth(u));
            o.addProperty("hasAlipay", !u.alipay.isEmpty());
            o.addProperty("alipay", u.alipay);
        }
        return Reply.ok(o);
    }

    /** URL_WALLET_WITHDRAW: withdraws "amount" fen to the bound Alipay account, once a month. */
    static Reply withdraw(Request req) {
        State.User u = req.user();
        if (u == null) {
            return notLoggedIn();
        }
        long amount;
        try {
            amount = Long.parseLong(req.param("amount", "").trim());
        } catch (NumberFormatException e) {
            return Reply.fail("1018", "提现金额有误");
        }
        synchronized (req.state()) {
            if (u.alipay.isEmpty()) {
                return Reply.fail("1019", "请先绑定支付宝账号");
            }
            if (amount <= 0 || amount > u.earnings) {
                return Reply.fail("1020", "账户余额不足！");
            }
            if (withdrewThisMonth(u)) {
                return Reply.fail("1021", "当月仅限一次提现");
            }
            u.earnings -= amount;
            JsonObject deal = new JsonObject();
            deal.addProperty("business", "提现到支付宝 " + u.alipay);
            deal.addProperty("amount", String.valueOf(-amount));
            deal.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()));
            deal.addProperty("created", System.currentTimeMillis() / 1000);
            u.deals.add(deal);
        }
        return Reply.okMsg("提现申请已提交");
    }

    private static boolean withdrewThisMonth(State.User u) {
        String month = new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(new Date());
        for (JsonObject d : u.deals) {
            if (Data.str(d, "amount").startsWith("-") && Data.str(d, "time").startsWith(month)) {
                return true;
            }
        }
        return false;
    }

    /** URL_ALIPAY_BIND: binds or replaces the Alipay payout "account" (a phone or an e-mail). */
    static Reply bindAlipay(Request req) {
        State.User u = req.user();
        if (u == null) {
            return notLoggedIn();
        }
        String account = req.param("account", "").trim();
        if (!account.matches("1\\d{10}") && !account.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return Reply.fail("1022", "请输入正确的支付宝账号");
        }
        synchronized (req.state()) {
            u.alipay = account;
        }
        return Reply.okMsg("绑定成功");
    }

    /** URL_POSTALLIST: the user's earnings summary and records (PostalBeen with PostalListBean items). */
    static Reply rewardList(Request req) {
        State.User u = req.user();
        if (u == null) {
            return notLoggedIn();
        }
        int start = Math.max(0, req.intParam("limitStart", 0));
        int num = Math.max(1, req.intParam("limitNum", 20));
        JsonObject o = new JsonObject();
        JsonArray items = new JsonArray();
        synchronized (req.state()) {
            o.addProperty("total_reward_amount", String.valueOf(u.earnings));
            o.addProperty("total_winner_count", 0);
            o.addProperty("is_allow", u.earnings > 0 && !withdrewThisMonth(u));
            o.addProperty("note", u.earnings > 0 ? "每月可提现一次" : "暂无可提现金额");
            o.addProperty("balance", u.earnings);
            List<JsonObject> deals = u.deals;
            for (int i = deals.size() - 1 - start; i >= 0 && items.size() < num; i--) {
                JsonObject d = deals.get(i);
                JsonObject item = new JsonObject();
                item.addProperty("item_name", Data.str(d, "business"));
                item.addProperty("created", d.get("created").getAsLong());
                item.addProperty("amount", Long.parseLong(Data.str(d, "amount")));
                items.add(item);
            }
        }
        o.add("items", items);
        return Reply.ok(o);
    }

    /** URL_ACCOUNT: the account statement (AccountBean: business, amount in fen, time), newest first. */
    static Reply dealDetail(Request req) {
        State.User u = req.user();
        if (u == null) {
            return notLoggedIn();
        }
        int start = Math.max(0, req.intParam("limitStart", 0));
        int num = Math.max(1, req.intParam("limitNum", 20));
        JsonArray list = new JsonArray();
        synchronized (req.state()) {
            for (int i = u.deals.size() - 1 - start; i >= 0 && list.size() < num; i--) {
                JsonObject d = u.deals.get(i);
                JsonObject item = new JsonObject();
                item.addProperty("business", Data.str(d, "business"));
                item.addProperty("amount", Data.str(d, "amount"));
                item.addProperty("time", Data.str(d, "time"));
                list.add(item);
            }
        }
        return Reply.ok(list);
    }

    // ---------------------------------------------------------------- beans

    private static JsonObject loggedIn(Request req, State.User u) throws IOException {
        String[] pair = req.state().login(u);
        JsonObject o = userBean(req, u);
        o.addProperty("token", pair[0]);
        o.addProperty("refreshToken", pair[1]);
        return o;
    }

    /** A UserBean as the app reads it (ResultParse.parseUserBean). */
    static JsonObject userBean(Request req, State.User u) throws IOException {
        JsonObject o = new JsonObject();
        synchronized (req.state()) {
            o.addProperty("id", u.id);
            o.addProperty("username", u.mobile);
            o.addProperty("nickname", u.nickname);
            o.addProperty("mobile", u.mobile);
            // GQUserEditPhoneActivity checks the old number the user types against showmobile.
            o.addProperty("showmobile", u.mobile);
            o.addProperty("pic", req.abs(u.pic));
            o.addProperty("userinfo", u.userinfo);
            o.addProperty("analyst", u.analyst);
            o.addProperty("analysttype", u.analysttype);
            o.addProperty("analystLabel", u.analystLabel);
            o.addProperty("autonym", u.autonym);
            o.addProperty("realname", u.realname);
            o.addProperty("cardid", u.cardid);
        }
        o.addProperty("focusCount", ExpertApi.leadersOf(req, u.id).size());
        o.addProperty("followerCount", ExpertApi.fansCount(req, u));
        int coins = req.state().coins(u.id);
        o.addProperty("coin", coins);
        o.addProperty("diamondDesc", String.valueOf(coins));
        JsonObject detail = new JsonObject();
        detail.addProperty("levelName", Data.str(u.expert, "levelName"));
        detail.addProperty("monthChampionCount", Data.num(u.expert, "monthChampionCount"));
        detail.addProperty("weekChampionCount", Data.num(u.expert, "weekChampionCount"));
        o.add("userDetail", detail);
        return o;
    }
}
