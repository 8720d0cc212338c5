// Test helper for web pages: under Robolectric no page script runs, so a page's call into the app is made here
// on the bridge object the app registered (addJavascriptInterface) or on its BridgeWebView handler
// (registerHandler), as the page's script would.
package com.torverix.sva;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.github.lzyzsd.jsbridge.BridgeWebView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class PageScript {

    /** The page of the screen on top. */
    public static WebView page(Phone phone) {
        // The first WebView found depth-first in child order, under the top activity's decor view,
        // is taken as the page.
        WebView page = find(phone.top().getWindow().getDecorView());
        if (page == null) throw new AssertionError("no web page on " + phone.describe());
        return page;
    }

    private static WebView find(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView found = find(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The page has finished loading, as the WebView reports it to the app's WebViewClient. */
    public static Phone loaded(Phone phone) {
        WebView page = page(phone);
        // The URL the app last loaded is reported as the finished one to the WebViewClient the app
        // set.
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        return phone.settle();
    }

    /**
     * window.&lt;bridge&gt;.&lt;its one String method&gt;(json), as the page's script calls it, or the BridgeWebView
     * handler of that name (its answer to the page is printed).
     */
    public static Phone call(Phone phone, String bridge, String json) {
        WebView page = page(phone);
        // A BridgeWebView handler with this name wins over a bridge object registered under the
        // same name.
        if (page instanceof BridgeWebView && ((BridgeWebView) page).messageHandlers.containsKey(bridge)) {
            ((BridgeWebView) page).messageHandlers.get(bridge).handler(json, data -> System.out.println(bridge + " answers the page: " + data));
            return phone.settle();
        }
        Object target = shadowOf(page).getJavascriptInterface(bridge);
        if (target == null) throw new AssertionError("the page has no bridge " + bridge);
        // The first declared method that is annotated and takes one String is called.
        // getDeclaredMethods has no fixed order, so a bridge with several such methods gives no
        // fixed choice.
        for (Method method : target.getClass().getDeclaredMethods()) {
            if (method.isAnnotationPresent(JavascriptInterface.class) && method.getParameterCount() == 1
                    && method.getParameterTypes()[0] == String.class) {
                // setAccessible allows a call into a bridge class that is not public.
                method.setAccessible(true);
                try {
                    method.invoke(target, json);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                } catch (InvocationTargetException e) {
                    // The app's own RuntimeException is rethrown unwrapped, so the test sees the
                    // real failure; checked exceptions are wrapped.
                    throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new IllegalStateException(e.getCause());
                }
                return phone.settle();
            }
        }
        throw new AssertionError("bridge " + bridge + " takes no call from the page");
    }
}
