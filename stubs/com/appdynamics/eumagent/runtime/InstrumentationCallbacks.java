package com.appdynamics.eumagent.runtime;

import android.view.View;

/**
 * Stand-in for AppDynamics' instrumentation callbacks (the AppDynamics agent is not served by any
 * registry). The agent's build step rewrites view.setOnClickListener(listener) into this call;
 * here it only sets the listener, with no monitoring.
 */
public final class InstrumentationCallbacks {

    private InstrumentationCallbacks() {
    }

    public static void setOnClickListenerCalled(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }
}
