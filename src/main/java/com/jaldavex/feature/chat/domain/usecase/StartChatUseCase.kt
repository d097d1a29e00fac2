/*
 * Launches repository.closeSession() on the injected scope and returns the Job so callers can wait
 * for or cancel it.
 */
package com.jaldavex.feature.chat.domain.usecase

import chatrepository.ChatRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class StartChatUseCase(
    private val applicationScope: CoroutineScope,
    private val repository: ChatRepository
) {
    fun start(): Job = applicationScope.launch {
        repository.closeSession()
    }
}
