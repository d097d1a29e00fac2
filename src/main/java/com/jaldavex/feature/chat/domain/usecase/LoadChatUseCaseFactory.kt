/*
 * Supplies LoadChatUseCase for Dagger. get() resolves the repository provider on each call and
 * passes it to createUseCase, so every get() returns a new use case around whatever repository the
 * provider gives.
 */
package com.jaldavex.feature.chat.domain.usecase

import chatrepository.ChatRepository
import dagger.internal.Factory
import javax.inject.Provider

class LoadChatUseCaseFactory(private val repository: Provider<ChatRepository>) :
    Factory<LoadChatUseCase> {
    override fun get(): LoadChatUseCase {
        return createUseCase(repository.get())
    }

    companion object {
        @JvmStatic
        fun create(repository: Provider<ChatRepository>): LoadChatUseCaseFactory {
            return LoadChatUseCaseFactory(repository)
        }

        fun createUseCase(repository: ChatRepository): LoadChatUseCase {
            return LoadChatUseCase(repository)
        }
    }
}
