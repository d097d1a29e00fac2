package com.appdynamics.eumagent.runtime;

import android.view.View;
import android.webkit.WebView;

/**
 * Stand-in for AppDynamics' instrumentation callbacks (the AppDynamics agent is not served by any
 * registry). The agent's build step rewrites view.setOnClickListener(listener) and
 * view.setOnFocusChangeListener(listener) into these calls, and puts loadUrlCalled before each
 * webView.loadUrl(..);
 * here they only set the listener, with no monitoring.
 */
public final class InstrumentationCallbacks {

    private InstrumentationCallbacks() {
    }

    public static void setOnClickListenerCalled(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    public static void setOnFocusChangeListenerCalled(View view, View.OnFocusChangeListener listener) {
        view.setOnFocusChangeListener(listener);
    }

    /** Told before the web view loads an address; nothing is monitored here. */
    public static void loadUrlCalled(WebView webView) {
    }
}
