/*
 * Thin wrapper over ResultParse in which each getter forwards to one superclass method, so all
 * parsing behaviour lives there. getUserBean and getUser both call parseUserBean and return the
 * same kind of result.
 */
package com.zendedex.http;

import com.zendedex.beans.UserBean;
import com.zendedex.beans.UserCollectBean;
import com.zendedex.beans.UserNoticeBean;
import com.zendedex.beans.pageBean.OddsPageBean;

import java.util.List;

/**
 * 旧版接口的返回值，解析方式与ResultParse相同
 */
public class ApiResponse extends ResultParse {

    public ApiResponse(Object response) {
        super(response);
    }

    /**
     * Alias for getMsg.
     */
    public String getMessage() {
        return getMsg();
    }

    public OddsPageBean getOddsPage() {
        return parseOddsPageBean();
    }

    public List<UserNoticeBean> getNoticeList() {
        return parseUserNoticePageBean();
    }

    public List<UserCollectBean> getCollectList() {
        return parseUserCollectPageBean();
    }

    public UserBean getUserBean() {
        return parseUserBean();
    }

    public UserBean getUser() {
        return parseUserBean();
    }
}
