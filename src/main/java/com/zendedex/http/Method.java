/*
 * Names the two request methods, GET and POST.
 */
package com.zendedex.http;

/**
 * 网络请求方式
 */
public enum Method {
    GET, POST
}
