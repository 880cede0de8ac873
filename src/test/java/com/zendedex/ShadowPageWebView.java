package com.zendedex;

import android.webkit.WebView;

import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

/**
 * Test host setting (robolectric.properties): a web view's address stays the page's while the app
 * runs "javascript:" calls in it, as on a phone. Robolectric's own shadow takes such a call for the
 * page's address, which the bridges' host checks would then refuse.
 */
@Implements(WebView.class)
public class ShadowPageWebView extends ShadowWebView {
    private String page;
    private boolean scripted;

    @Implementation
    @Override
    protected void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        boolean script = url != null && url.startsWith("javascript:");
        if (script && !scripted) {
            page = super.getUrl();
        }
        scripted = script;
        super.loadUrl(url, additionalHttpHeaders);
    }

    @Implementation
    @Override
    protected void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        scripted = false;
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    @Implementation
    @Override
    protected String getUrl() {
        return scripted ? page : super.getUrl();
    }

    @Implementation
    @Override
    protected String getOriginalUrl() {
        return scripted ? page : super.getOriginalUrl();
    }
}
