// Small replacement for JsBridge (com.github.lzyzsd.jsbridge), written for this project: a WebView that
// keeps the registered handlers by name; a test or the start command calls one as the page would.
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.Map;

public class BridgeWebView extends WebView {

    public final Map<String, BridgeHandler> messageHandlers = new HashMap<>();

    public BridgeWebView(Context context) {
        super(context);
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        // Unlike JsBridge, these constructors install no bridge WebViewClient and enable no
        // JavaScript, so a page's calls never reach these handlers.
        if (handler != null) {
            messageHandlers.put(handlerName, handler);
        }
    }
}
