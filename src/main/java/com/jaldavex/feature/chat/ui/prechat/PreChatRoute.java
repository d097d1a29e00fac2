package com.jaldavex.feature.chat.ui.prechat;

import com.jaldavex.compose.RouteDefinition;

/**
 * Singleton route; INSTANCE is the only object.
 */
public final class PreChatRoute extends RouteDefinition {
    public static final PreChatRoute INSTANCE = new PreChatRoute();
    public static final int $stable = RouteDefinition.DEFAULT_MASK_BITS;

    private PreChatRoute() {
        super("prechat", null, null, 6, null);
    }
}
