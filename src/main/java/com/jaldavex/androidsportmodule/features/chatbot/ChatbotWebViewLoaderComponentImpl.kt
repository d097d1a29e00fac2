/*
 * Implements the loader component by delegating create to ChatbotWebViewLoaderFactory.buildLoader,
 * so each call builds a new loader; the companion wraps one such component in a Dagger
 * InstanceFactory, which hands back that same component on every get.
 */
package com.jaldavex.androidsportmodule.features.chatbot

import dagger.internal.InstanceFactory
import dagger.internal.Provider

class ChatbotWebViewLoaderComponentImpl(
    private val delegateFactory: ChatbotWebViewLoaderFactory
) : ChatbotWebViewLoader.ChatbotWebViewLoaderComponent {

    override fun create(): ChatbotWebViewLoader = delegateFactory.buildLoader()

    companion object {
        @JvmStatic
        fun loaderComponentFactory(
            delegateFactory: ChatbotWebViewLoaderFactory
        ): Provider<ChatbotWebViewLoader.ChatbotWebViewLoaderComponent> =
            InstanceFactory.create(ChatbotWebViewLoaderComponentImpl(delegateFactory))
    }
}
