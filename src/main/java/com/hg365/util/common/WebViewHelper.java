/*
 * Keeps a reference to the BridgeWebView given at construction. release has an empty body, so
 * calling it has no effect.
 */
package com.hg365.util.common;

import com.github.lzyzsd.jsbridge.BridgeWebView;

public class WebViewHelper {
    private static final String TAG = "WebViewHelper";
    private BridgeWebView webView;

    public WebViewHelper(BridgeWebView webView) {
        this.webView = webView;
    }


    public void release() {
    }
}
