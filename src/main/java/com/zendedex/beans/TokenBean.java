/*
 * Holds an access token and a refresh token; both are read-only here, with getters and no setters.
 */
package com.zendedex.beans;

import com.zendedex.library.entity.DBaseEntity;

/**
 * 登录令牌；页面恢复时也作为EventBus事件发出，通知刷新令牌
 */
public class TokenBean extends DBaseEntity {

    private static final long serialVersionUID = 1L;

    private String token;
    private String refreshToken;

    public String getToken() {
        return token;
    }

    public String getRefreshToken() {
        return refreshToken;
    }
}
