/*
 * Supplies SendChatMoodUseCase for Dagger from a scope provider and a repository provider. get()
 * resolves both on each call and builds a new use case through createUseCase, so nothing is cached
 * here.
 */
package com.jaldavex.feature.chat.domain.usecase

import chatrepository.ChatRepository
import dagger.internal.Factory
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope

class SendChatMoodUseCaseFactory(
    private val applicationScope: Provider<CoroutineScope>,
    private val repository: Provider<ChatRepository>
) : Factory<SendChatMoodUseCase> {
    override fun get(): SendChatMoodUseCase {
        return createUseCase(applicationScope.get(), repository.get())
    }

    companion object {
        @JvmStatic
        fun create(
            applicationScope: Provider<CoroutineScope>,
            repository: Provider<ChatRepository>
        ): SendChatMoodUseCaseFactory {
            return SendChatMoodUseCaseFactory(applicationScope, repository)
        }

        /**
         * Builds the use case directly from already resolved values, with the scope first and the
         * repository second, matching the constructor.
         */
        fun createUseCase(
            applicationScope: CoroutineScope,
            repository: ChatRepository
        ): SendChatMoodUseCase {
            return SendChatMoodUseCase(applicationScope, repository)
        }
    }
}
