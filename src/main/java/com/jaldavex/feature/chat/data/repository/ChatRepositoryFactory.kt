/*
 * Builds ChatRepositoryImpl instances for Dagger from five Providers held by the factory. Each
 * get() call pulls one value from every provider at that moment and passes them, in constructor
 * order, through createRepository to the ChatRepositoryImpl constructor. A new repository is made
 * on every call. Whether the dependencies behind it are shared depends on how each provider is
 * scoped. create only wraps the providers, so nothing is resolved until get() runs.
 */
package com.jaldavex.feature.chat.data.repository

import app.chat.data.ChatFeedbackMapper
import app.chat.data.ChatRemoteDataSource
import chatsession.ChatSessionDataSource
import com.jaldavex.feature.chat.data.api.ChatbotMessageTagMapper
import dagger.internal.Factory
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher

class ChatRepositoryFactory(
    private val dispatcher: Provider<CoroutineDispatcher>,
    private val chatbotDataSource: Provider<ChatRemoteDataSource>,
    private val chatSessionDataSource: Provider<ChatSessionDataSource>,
    private val chatFeedbackMapper: Provider<ChatFeedbackMapper>,
    private val chatbotMessageTagMapper: Provider<ChatbotMessageTagMapper>
) : Factory<ChatRepositoryImpl> {
    /**
     * Providers are read here rather than in the constructor, so a graph can build the factory
     * before the dependencies exist.
     */
    override fun get(): ChatRepositoryImpl {
        return createRepository(
            dispatcher.get(),
            chatbotDataSource.get(),
            chatSessionDataSource.get(),
            chatFeedbackMapper.get(),
            chatbotMessageTagMapper.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            dispatcher: Provider<CoroutineDispatcher>,
            chatbotDataSource: Provider<ChatRemoteDataSource>,
            chatSessionDataSource: Provider<ChatSessionDataSource>,
            chatFeedbackMapper: Provider<ChatFeedbackMapper>,
            chatbotMessageTagMapper: Provider<ChatbotMessageTagMapper>
        ): ChatRepositoryFactory {
            return ChatRepositoryFactory(
                dispatcher, chatbotDataSource, chatSessionDataSource,
                chatFeedbackMapper, chatbotMessageTagMapper
            )
        }

        fun createRepository(
            dispatcher: CoroutineDispatcher,
            chatbotDataSource: ChatRemoteDataSource,
            chatSessionDataSource: ChatSessionDataSource,
            chatFeedbackMapper: ChatFeedbackMapper,
            chatbotMessageTagMapper: ChatbotMessageTagMapper
        ): ChatRepositoryImpl {
            return ChatRepositoryImpl(
                dispatcher, chatbotDataSource, chatSessionDataSource,
                chatFeedbackMapper, chatbotMessageTagMapper
            )
        }
    }
}
