// Stand-in for JsBridge com.github.lzyzsd.jsbridge.BridgeWebView: the project uses it as a plain WebView
// (it registers no bridge handlers), so it is one.
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class BridgeWebView extends WebView {
    public BridgeWebView(Context context) {
        super(context);
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
