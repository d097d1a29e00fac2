/*
 * Supplies SendChatMessageUseCase for Dagger from two providers, the coroutine scope that sends
 * run on and the repository. get() resolves both on every call, scope first, and passes them to
 * createUseCase. Each get() therefore builds a new use case.
 */
package com.jaldavex.feature.chat.domain.usecase

import chatrepository.ChatRepository
import dagger.internal.Factory
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope

class SendChatMessageUseCaseFactory(
    private val applicationScope: Provider<CoroutineScope>,
    private val repository: Provider<ChatRepository>
) : Factory<SendChatMessageUseCase> {
    override fun get(): SendChatMessageUseCase {
        return createUseCase(applicationScope.get(), repository.get())
    }

    companion object {
        @JvmStatic
        fun create(
            applicationScope: Provider<CoroutineScope>,
            repository: Provider<ChatRepository>
        ): SendChatMessageUseCaseFactory {
            return SendChatMessageUseCaseFactory(applicationScope, repository)
        }

        /**
         * Calls the constructor directly, for callers that already hold a scope and repository.
         */
        fun createUseCase(
            applicationScope: CoroutineScope,
            repository: ChatRepository
        ): SendChatMessageUseCase {
            return SendChatMessageUseCase(applicationScope, repository)
        }
    }
}
