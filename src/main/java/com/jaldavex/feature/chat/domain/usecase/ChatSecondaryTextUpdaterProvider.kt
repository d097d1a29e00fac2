/*
 * Dagger-style factory that builds ChatSecondaryTextUpdater instances, which set the prechat name
 * field, from a ChatRepository Provider.
 */
package com.jaldavex.feature.chat.domain.usecase

import javax.inject.Provider
import chatrepository.ChatRepository

class ChatSecondaryTextUpdaterProvider(
    private val repository: Provider<ChatRepository>,
) : dagger.internal.Factory<ChatSecondaryTextUpdater> {

    /**
     * Each call resolves the repository provider and wraps it in a new updater.
     */
    override fun get(): ChatSecondaryTextUpdater {
        return createSecondaryTextUpdater(repository.get())
    }

    /**
     * create only stores the Provider, and nothing is resolved until get() runs.
     */
    companion object Factory {
        @JvmStatic
        fun create(repository: Provider<ChatRepository>): ChatSecondaryTextUpdaterProvider {
            return ChatSecondaryTextUpdaterProvider(repository)
        }

        fun createSecondaryTextUpdater(repository: ChatRepository): ChatSecondaryTextUpdater {
            return ChatSecondaryTextUpdater(repository)
        }
    }
}
