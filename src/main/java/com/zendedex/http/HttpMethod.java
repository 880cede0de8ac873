/*
 * Names the two request methods, GET and POST.
 */
package com.zendedex.http;

/**
 * 旧版接口的请求方式，对应Method
 */
public enum HttpMethod {
    GET, POST
}
