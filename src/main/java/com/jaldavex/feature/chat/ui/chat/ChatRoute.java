/*
 * Defines the chat navigation route as one shared instance with path "chat" and empty lists for
 * both superclass list arguments.
 */
package com.jaldavex.feature.chat.ui.chat;

import com.jaldavex.compose.RouteDefinition;

public final class ChatRoute extends RouteDefinition {
    public static final ChatRoute INSTANCE = new ChatRoute();
    public static final int $stable = 0;

    private ChatRoute() {
        super("chat", java.util.Collections.emptyList(), java.util.Collections.emptyList());
    }
}
