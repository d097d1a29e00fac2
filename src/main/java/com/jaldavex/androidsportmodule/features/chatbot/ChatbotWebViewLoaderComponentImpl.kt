package com.jaldavex.androidsportmodule.features.chatbot

import factories.Factories
import factories.FactoryProvider

class ChatbotWebViewLoaderComponentImpl(
    private val delegateFactory: ChatbotWebViewLoaderFactory
) : ChatbotWebViewLoader.ChatbotWebViewLoaderComponent {

    /**
     * Every create() builds a fresh loader through the factory, and nothing is cached here.
     */
    override fun create(): ChatbotWebViewLoader = delegateFactory.buildLoader()

    companion object {
        @JvmStatic
        fun loaderComponentFactory(
            delegateFactory: ChatbotWebViewLoaderFactory
        ): FactoryProvider<ChatbotWebViewLoader.ChatbotWebViewLoaderComponent> =
            Factories.create(ChatbotWebViewLoaderComponentImpl(delegateFactory))
    }
}
