/*
 * Lists only two request verbs, GET and POST, for the older request path.
 */
package com.zendedex.net;

/**
 * 旧版接口的请求方式，对应com.zendedex.http.Method
 */
public enum HttpMethod {
    GET, POST
}
