/*
 * Common bridge contract: page JavaScript can call log on any implementing object.
 */
package com.zendedex.view;

import android.webkit.JavascriptInterface;

import java.io.Serializable;

public interface IBaseJSModle extends Serializable {
    @JavascriptInterface
    void log(String msg);
}
