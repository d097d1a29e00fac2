/*
 * Coordinates one chatbot conversation by keeping its state in the session data source and sending
 * requests through the remote data source. In sendMessage, the user's message is added to the
 * state first and the request is sent next. A successful response stores the session id and
 * appends the chatbot's reply, while a failure appends an error entry. closeSession clears local
 * state before it asks the remote side to delete the interaction. getStatus maps any failure to
 * ChatbotStatusError, and the results of the delete and feedback calls are discarded.
 */
package com.jaldavex.feature.chat.data.repository

import app.chat.data.ChatFeedbackMapper
import app.chat.data.ChatRemoteDataSource
import chatsession.ChatSessionDataSource
import app.chat.model.ChatMessage
import app.chat.model.ChatState
import app.chat.model.ChatbotStatus
import chatmodel.ChatbotStatusError
import app.chat.model.Sentiment
import chatrepository.ChatRepository
import com.jaldavex.feature.chat.data.api.ChatInteractionRequestDto
import com.jaldavex.feature.chat.data.api.ChatInteractionResponseDto
import com.jaldavex.feature.chat.data.api.ChatbotMessageTagMapper
import com.jaldavex.feature.chat.data.api.ChatbotStatusResponseDto
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.coroutines.runSuspendCatching
import com.github.michaelbull.result.map
import com.github.michaelbull.result.mapError
import com.github.michaelbull.result.onFailure
import com.github.michaelbull.result.onSuccess
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.StateFlow
import retrofit2.HttpException
import timber.log.Timber
import java.util.UUID

 class ChatRepositoryImpl
 constructor(
        private  val dispatcher: kotlinx.coroutines.CoroutineDispatcher,
        private  val chatbotDataSource: ChatRemoteDataSource,
        private  val chatSessionDataSource: ChatSessionDataSource,
        private  val chatFeedbackMapper: ChatFeedbackMapper,
        private  val chatbotMessageTagMapper: ChatbotMessageTagMapper,
): ChatRepository {
    override 
    // A pass-through getter, so every read returns the data source's current state and stays in
    // step with updateState.
    val sessionState: StateFlow<ChatState?>
        get() = chatSessionDataSource.sessionState

    // runSuspendCatching turns any thrown exception into an Err, which becomes the
    // ChatbotStatusError object; e.g. a network failure yields Err(ChatbotStatusError).
    override suspend fun getStatus(): Result<ChatbotStatus, ChatbotStatusError>  = withContext(dispatcher) {
        runSuspendCatching {
            chatbotDataSource.getStatus()
        }.map {
            when (it.status) {
                ChatbotStatusResponseDto.Status.Closed ->  ChatbotStatus.Closed
                ChatbotStatusResponseDto.Status.Open ->  ChatbotStatus.Open
            }
        }.mapError { ChatbotStatusError }
    }

    override suspend fun closeSession()  {
        // The state is captured before it is cleared, because the session uuid it holds is needed
        // for the remote delete.
        val state = sessionState.value
        updateState(null)

        // Without a session id there is nothing to delete remotely
        val sessionId = (state as? ChatState.Chatting)?.uuid?.toString() ?: return

        // Failures are caught and ignored; the local state has already been set to null either
        // way.
        runSuspendCatching {
            chatbotDataSource.deleteInteraction(sessionId)
        }
    }

    override suspend fun sendMessage(message: String)  {
        val currentState = sessionState.value

        // Messages are only sent while in the Chatting state; in any other state the call does
        // nothing.
        if (currentState !is  ChatState.Chatting) return

        // The user's message is shown before the network call, so if the call fails the message
        // stays and an error entry is appended after it.
        updateState(currentState.addMessage( ChatMessage.UserMessage(message)))

        // On the first message uuid is null, so sessionId is sent as null and handleResponse
        // stores the id that comes back; user details go only with Anonymous user info and are
        // null otherwise.
        val request =  ChatInteractionRequestDto(
                sessionId = currentState.uuid?.toString(),
                message = message,
                user = (currentState.userInfo as? ChatState.Chatting.ChatUserInfo.Anonymous)
                        ?.let { ChatInteractionRequestDto.UserDto(it.name, it.email) },
        )

        runSuspendCatching {
            chatbotDataSource.sendInteraction(request)
        }.onSuccess {
            handleResponse(it)
        }.onFailure {
            handleError(it)
        }
    }

    override suspend fun sendFeedback(mood: Sentiment, comment: String?)  {
        val currentState = sessionState.value

        if (currentState !is  ChatState.Chatting) return
        // Feedback needs a remote session id, so nothing is sent before the first successful
        // response.
        if (currentState.uuid == null) return

        // Building the request runs on the injected dispatcher.
        val request = withContext(dispatcher) {
            chatFeedbackMapper.toFeedbackRequest(mood, comment)
        }

        runSuspendCatching {
            chatbotDataSource.sendFeedback(currentState.uuid.toString(), request)
        }
    }

    override fun updateState(state: ChatState?) {
        chatSessionDataSource.updateState(state)
    }

    private fun handleResponse(response: ChatInteractionResponseDto) {
        try {
            // A malformed id makes fromString throw IllegalArgumentException, which resets the
            // state to null; the append below then sees null and skips the reply.
            val sessionId = UUID.fromString(response.sessionId)

            sessionState.value?.let { currentState ->
                updateState(currentState.withSessionId(sessionId))
            }
        } catch (e: IllegalArgumentException) {
            Timber.w(e, "Received session id is not an UUID v4")

            updateState(null)
        }

        // State is read again after the id update, so the reply is added to the state that already
        // holds the id; a null tag list becomes empty.
        sessionState.value?.let { currentState ->
            updateState(
                currentState.addMessage(
                     ChatMessage.ChatbotMessage(
                            message = response.message,
                            tags = response.tags?.map { chatbotMessageTagMapper.toMood(it) } ?: emptyList(),
                    ),
                ),
            )
        }
    }

    private fun handleError(e: Throwable) {
        // With no state, e.g. after closeSession, the error is dropped.
        val currentState = sessionState.value ?: return
        // HTTP 429 (too many requests) means the message limit was reached
        val error = when ((e as? HttpException)?.code()) {
            429 ->  ChatMessage.ChatbotError.MessageLimitReached
            else ->  ChatMessage.ChatbotError.ServiceUnavailable
        }

        updateState(currentState.addMessage(error))
    }

    // States other than Chatting are returned unchanged, so no message is added to them.
    private fun  ChatState.addMessage(message:  ChatMessage): ChatState = when (this) {
        is  ChatState.Chatting -> copy(conversation = conversation + message)
        else -> this
    }

    // Only a Chatting state can hold a session id; other states are returned unchanged.
    private fun  ChatState.withSessionId(uuid: UUID) = when (this) {
        is  ChatState.Chatting -> copy(uuid = uuid)
        else -> this
    }

    private companion object
}
