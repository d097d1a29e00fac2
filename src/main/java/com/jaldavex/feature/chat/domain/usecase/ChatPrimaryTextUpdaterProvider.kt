/*
 * Dagger-style factory that builds ChatPrimaryTextUpdater instances, which set the prechat email
 * field, from a ChatRepository Provider.
 */
package com.jaldavex.feature.chat.domain.usecase

import javax.inject.Provider
import chatrepository.ChatRepository

class ChatPrimaryTextUpdaterProvider(
    private val repository: Provider<ChatRepository>,
) : dagger.internal.Factory<ChatPrimaryTextUpdater> {

    /**
     * Resolves the repository provider on every call and builds a new updater around it.
     */
    override fun get(): ChatPrimaryTextUpdater {
        return createPrimaryTextUpdater(repository.get())
    }

    companion object Factory {
        @JvmStatic
        fun create(repository: Provider<ChatRepository>): ChatPrimaryTextUpdaterProvider {
            return ChatPrimaryTextUpdaterProvider(repository)
        }

        /**
         * Lets callers that already hold a repository skip the Provider.
         */
        fun createPrimaryTextUpdater(repository: ChatRepository): ChatPrimaryTextUpdater {
            return ChatPrimaryTextUpdater(repository)
        }
    }
}
