/*
 * Supplies ObserveChatUseCase for Dagger. get() reads the repository provider on every call and
 * wraps the result through createUseCase. Because of this, each get() yields a new use case, while
 * the repository it wraps depends on the provider's scope.
 */
package com.jaldavex.feature.chat.domain.usecase

import chatrepository.ChatRepository
import dagger.internal.Factory
import javax.inject.Provider

class ObserveChatUseCaseFactory(private val repository: Provider<ChatRepository>) :
    Factory<ObserveChatUseCase> {
    override fun get(): ObserveChatUseCase {
        return createUseCase(repository.get())
    }

    companion object {
        @JvmStatic
        fun create(repository: Provider<ChatRepository>): ObserveChatUseCaseFactory {
            return ObserveChatUseCaseFactory(repository)
        }

        fun createUseCase(repository: ChatRepository): ObserveChatUseCase {
            return ObserveChatUseCase(repository)
        }
    }
}
