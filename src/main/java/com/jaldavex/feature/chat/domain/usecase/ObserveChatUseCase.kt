/*
 * Hands callers the repository's sessionState so they can watch chat state.
 */
package com.jaldavex.feature.chat.domain.usecase

import chatrepository.ChatRepository

class ObserveChatUseCase(private val repository: ChatRepository) {
    fun observe() = repository.sessionState
}
