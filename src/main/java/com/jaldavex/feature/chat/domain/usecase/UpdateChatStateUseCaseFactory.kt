/*
 * Supplies UpdateChatStateUseCase for Dagger from a repository provider and a SessionManager
 * provider. get() resolves both on each call, repository first, and passes them to createUseCase.
 * Every get() therefore returns a new use case.
 */
package com.jaldavex.feature.chat.domain.usecase

import chatrepository.ChatRepository
import com.jaldavex.user.SessionManager
import dagger.internal.Factory
import javax.inject.Provider

class UpdateChatStateUseCaseFactory(
    private val repository: Provider<ChatRepository>,
    private val userManager: Provider<SessionManager>
) : Factory<UpdateChatStateUseCase> {
    override fun get(): UpdateChatStateUseCase {
        return createUseCase(repository.get(), userManager.get())
    }

    companion object {
        @JvmStatic
        fun create(
            repository: Provider<ChatRepository>,
            userManager: Provider<SessionManager>
        ): UpdateChatStateUseCaseFactory {
            return UpdateChatStateUseCaseFactory(repository, userManager)
        }

        /**
         * Calls the constructor with the repository first and the session manager second.
         */
        fun createUseCase(
            repository: ChatRepository,
            userManager: SessionManager
        ): UpdateChatStateUseCase {
            return UpdateChatStateUseCase(repository, userManager)
        }
    }
}
