/*
 * Stateless Dagger factory. get delegates to createRoute, which builds a new ChatbotRoute each
 * time, so the shared INSTANCE never hands out the same route object twice.
 */
package com.jaldavex.androidsportmodule.features.chatbot;

import dagger.internal.Factory;

public final class ChatbotRouteFactory implements Factory {
    public static final ChatbotRouteFactory INSTANCE = new ChatbotRouteFactory();

    private ChatbotRouteFactory() {
    }

    public static final ChatbotRouteFactory getInstance() {
        return INSTANCE;
    }

    public static final ChatbotRoute createRoute() {
        return new ChatbotRoute();
    }

    @Override
    public ChatbotRoute get() {
        return createRoute();
    }
}
