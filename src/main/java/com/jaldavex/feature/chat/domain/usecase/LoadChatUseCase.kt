/*
 * Exposes the repository's status lookup as a single suspending call.
 */
package com.jaldavex.feature.chat.domain.usecase

import chatrepository.ChatRepository

class LoadChatUseCase(private val repository: ChatRepository) {
    suspend fun execute() = repository.getStatus()
}
