package com.jaldavex.feature.chat.domain.usecase

import app.chat.model.ChatState
import chatrepository.ChatRepository

class ChatPrimaryTextUpdater(private val repository: ChatRepository) {

    // Only applies while the chat is in its prechat state; returns null otherwise
    fun update(value: String): Unit? {
        val state = repository.sessionState.value
        // Any state other than Prechat leaves the repository untouched and returns null, so
        // callers can tell a skipped update.
        val prechat = state as? ChatState.Prechat
        if (prechat != null) {
            repository.updateState(prechat.copy(email = value))
            return Unit
        }
        return null
    }
}
