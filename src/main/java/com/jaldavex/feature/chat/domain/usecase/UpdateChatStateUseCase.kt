/*
 * Works out the chat state from the current login session and writes it into the repository. A
 * logged-in session gives an authenticated chat named after the user's first name, or "" when that
 * is null. For a LoginEvent session the repository's current state decides the result.
 */
package com.jaldavex.feature.chat.domain.usecase

import app.chat.model.ChatState
import chatrepository.ChatRepository
import com.jaldavex.user.SessionManager
import account.LoggedInSession
import account.LoginEvent

class UpdateChatStateUseCase(
    private val repository: ChatRepository,
    private val userManager: SessionManager
) {
    fun update() {
        // Logged-in users chat under their account; others keep their chat or move on from the pre-chat form.
        val state: ChatState = when (val session = userManager.getSession()) {
            is LoggedInSession -> ChatState.Chatting(
                userInfo = ChatState.Chatting.ChatUserInfo.Authenticated(
                    name = session.user.firstName ?: ""
                )
            )

            is LoginEvent -> when (val currentState = repository.sessionState.value) {
                is ChatState.Chatting -> currentState
                is ChatState.Prechat -> {
                    // A pre-chat form holding name "N" and email "e" becomes an anonymous chat
                    // with name "N" and email "e".
                    ChatState.Chatting(
                        userInfo = ChatState.Chatting.ChatUserInfo.Anonymous(
                            name = currentState.name,
                            email = currentState.email
                        )
                    )
                }

                // When no state has been set yet, the form starts empty.
                null -> ChatState.Prechat()
            }
        }
        // The state is written in every branch, including when the current Chatting state is kept
        // as is.
        repository.updateState(state)
    }
}
