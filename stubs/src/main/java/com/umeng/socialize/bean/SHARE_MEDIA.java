/*
 * Plain stand-in for umeng share's SHARE_MEDIA, written for this project from its callers: the
 * third-party platforms the app signs in with and shares to.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ, SINA, WEIXIN, WEIXIN_CIRCLE
}
