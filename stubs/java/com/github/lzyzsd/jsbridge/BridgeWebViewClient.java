// Stand-in for JsBridge com.github.lzyzsd.jsbridge.BridgeWebViewClient: the WebViewClient of a BridgeWebView;
// with no bridge handlers registered, every page event takes WebViewClient's default.
package com.github.lzyzsd.jsbridge;

import android.webkit.WebViewClient;

public class BridgeWebViewClient extends WebViewClient {
    public BridgeWebViewClient(BridgeWebView webView) {
    }
}
