/*
 * Dagger-style factory that builds a StartChatUseCase from an application CoroutineScope and a
 * ChatRepository, taking each from its Provider only when get() is called.
 */
package com.jaldavex.feature.chat.domain.usecase

import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import chatrepository.ChatRepository

class ChatObserverProvider(
    private val applicationScope: Provider<CoroutineScope>,
    private val repository: Provider<ChatRepository>,
) : dagger.internal.Factory<StartChatUseCase> {

    /**
     * Each call resolves both providers again and returns a new StartChatUseCase, so how many
     * scopes or repositories are shared depends on the providers.
     */
    override fun get(): StartChatUseCase {
        return createChatObserver(applicationScope.get(), repository.get())
    }

    /**
     * create keeps the providers without resolving them, while createChatObserver takes instances
     * that are already resolved.
     */
    companion object Factory {
        @JvmStatic
        fun create(applicationScope: Provider<CoroutineScope>, repository: Provider<ChatRepository>): ChatObserverProvider {
            return ChatObserverProvider(applicationScope, repository)
        }

        fun createChatObserver(applicationScope: CoroutineScope, repository: ChatRepository): StartChatUseCase {
            return StartChatUseCase(applicationScope, repository)
        }
    }
}
