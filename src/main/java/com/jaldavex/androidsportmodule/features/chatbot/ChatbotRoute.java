package com.jaldavex.androidsportmodule.features.chatbot;

import webview3.WebUrl;

public final class ChatbotRoute implements WebUrl {
    /**
     * This path is fixed, so every ChatbotRoute instance reports the same route.
     */
    private final String url = "chatbot";

    @Override // webview3.WebUrl
    public String getUrl() {
        return this.url;
    }
}
