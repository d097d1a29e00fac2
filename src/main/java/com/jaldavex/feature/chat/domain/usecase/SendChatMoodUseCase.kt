/*
 * Sends a sentiment and an optional comment to the repository as feedback, launched in a coroutine
 * on the injected scope.
 */
package com.jaldavex.feature.chat.domain.usecase

import app.chat.model.Sentiment
import chatrepository.ChatRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SendChatMoodUseCase(
    private val applicationScope: CoroutineScope,
    private val repository: ChatRepository
) {
    fun sendMood(mood: Sentiment, comment: String?) {
        // The call returns before the send runs, and the comment, which may be null, is passed
        // unchecked.
        applicationScope.launch {
            repository.sendFeedback(mood, comment)
        }
    }
}
