/*
 * Defines the status navigation route as one shared instance with path "status" and empty lists
 * for both superclass list arguments.
 */
package com.jaldavex.feature.chat.ui.status;

import com.jaldavex.compose.RouteDefinition;

public final class StatusRoute extends RouteDefinition {
    public static final StatusRoute INSTANCE = new StatusRoute();
    public static final int $stable = 0;

    private StatusRoute() {
        super("status", java.util.Collections.emptyList(), java.util.Collections.emptyList());
    }
}
