package com.zendedex.stub.server;

import com.google.gson.JsonObject;

import static com.zendedex.stub.server.Router.V;

/**
 * Accounts: the /account multiplexer (URL_USER = URL_SEND_MESSAGE, keyed by "flag"), token
 * refresh, the Mine tab's user info and unread count. SMS codes are printed to the server log, as
 * an SMS gateway would deliver them, and checked on use.
 */
final class AccountApi {

    static final String ACCOUNT = V + "/account";

    /** SMS purposes (GQSmsButton's "type"). */
    static final String SMS_REGISTER = "0", SMS_FORGOT = "1", SMS_BIND = "2";

    private AccountApi() {
    }

    static void register(Router r) {
        r.onFlag(ACCOUNT, "0", AccountApi::login);
        r.onFlag(ACCOUNT, "1", AccountApi::sendSms);
        r.onFlag(ACCOUNT, "2", AccountApi::register);
        r.on(ACCOUNT + "/refreshtoken", AccountApi::refreshToken);
        r.on(V + "/user/myinfo", AccountApi::myInfo);
        r.on(V + "/user/message_panel/unread/count", AccountApi::unreadCount);
    }

    /** The answer to a call that needs a login token and has none (or a stale one). */
    static Reply notLoggedIn() {
        return Reply.fail("2008", "登录已失效，请重新登录");
    }

    /** flag 0: phone ("username") and password as the app sends it; a UserBean with tokens. */
    static Reply login(Request req) {
        State.User u = req.state().userByMobile(req.param("username"));
        String password = req.param("password", "");
        if (u == null || u.password.isEmpty() || !u.password.equals(password)) {
            return Reply.fail("1002", "用户名或密码错误");
        }
        return Reply.ok(loggedIn(req, u));
    }

    /**
     * flag 1: sends a code to "mobile" for "type" (0 register, 1 forgotten password, 2 bind or
     * change phone). Registering needs an unused phone, resetting a registered one.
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
     * "nickname" (a third-party sign-in adds token/resource/pic); logs the new user in.
     */
    static Reply register(Request req) {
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
        u.pic = req.param("pic", "");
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

    /** URL_USER_INFO2: the user "id" names (or the logged-in one) as a UserBean. */
    static Reply myInfo(Request req) {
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

    private static JsonObject loggedIn(Request req, State.User u) {
        String[] pair = req.state().login(u);
        JsonObject o = userBean(req, u);
        o.addProperty("token", pair[0]);
        o.addProperty("refreshToken", pair[1]);
        return o;
    }

    /** A UserBean as the app reads it (ResultParse.parseUserBean). */
    static JsonObject userBean(Request req, State.User u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("username", u.mobile);
        o.addProperty("nickname", u.nickname);
        o.addProperty("mobile", u.mobile);
        o.addProperty("showmobile", u.mobile.length() == 11
                ? u.mobile.substring(0, 3) + "****" + u.mobile.substring(7) : u.mobile);
        o.addProperty("pic", req.abs(u.pic));
        o.addProperty("userinfo", u.userinfo);
        o.addProperty("analyst", u.analyst);
        o.addProperty("analysttype", u.analysttype);
        o.addProperty("analystLabel", u.analystLabel);
        o.addProperty("autonym", "0");
        o.addProperty("focusCount", 0);
        o.addProperty("followerCount", u.followerCount);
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
