package com.jaldavex.androidsportmodule.features.chatbot;

import webview3.WebUrl;

public final class ChatbotRoute implements WebUrl {
    /**
     * This name is fixed, so every ChatbotRoute instance reports the same route name.
     */
    private final String name = "chatbot";

    @Override // webview3.WebUrl
    public String getName() {
        return this.name;
    }
}
