/*
 * Defines the prechat navigation route as one shared instance with path "prechat" and empty lists
 * for both superclass list arguments.
 */
package com.jaldavex.feature.chat.ui.prechat;

import com.jaldavex.compose.RouteDefinition;

public final class PreChatRoute extends RouteDefinition {
    public static final PreChatRoute INSTANCE = new PreChatRoute();
    public static final int $stable = 0;

    private PreChatRoute() {
        super("prechat", java.util.Collections.emptyList(), java.util.Collections.emptyList());
    }
}
