package com.jaldavex.feature.chat.ui.status;

import com.jaldavex.compose.RouteDefinition;

/**
 * Singleton route; the private constructor keeps one instance.
 */
public final class StatusRoute extends RouteDefinition {
    public static final StatusRoute INSTANCE = new StatusRoute();
    public static final int $stable = RouteDefinition.DEFAULT_MASK_BITS;

    private StatusRoute() {
        super("status", null, null, 6, null);
    }
}
