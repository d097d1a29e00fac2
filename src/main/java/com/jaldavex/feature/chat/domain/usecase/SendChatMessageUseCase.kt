package com.jaldavex.feature.chat.domain.usecase

import chatrepository.ChatRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SendChatMessageUseCase(
    private val applicationScope: CoroutineScope,
    private val repository: ChatRepository
) {
    /**
     * Returns at once without waiting for the send.
     */
    fun sendMessage(message: String) {
        // Whitespace-only text such as "  " is dropped, and other text is trimmed, so " hi " is
        // sent as "hi".
        if (message.isBlank()) {
            return
        }
        applicationScope.launch {
            repository.sendMessage(message.trim())
        }
    }
}
