/*
 * Holds the status screen's load state. On creation it sets Checking, asks LoadChatUseCase for the
 * chatbot status, then calls UpdateChatStateUseCase when it is open or moves to Closed or Error
 * otherwise. User actions either emit navigation effects through ScopedViewModel or restart the
 * same load.
 */
@file:OptIn(UnsafeResultValueAccess::class)

package com.jaldavex.feature.chat.ui.status

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.chat.model.ChatbotStatus
import com.github.michaelbull.result.annotation.UnsafeResultValueAccess
import com.jaldavex.architecture.ScopedViewModel
import com.jaldavex.feature.chat.domain.usecase.LoadChatUseCase
import com.jaldavex.feature.chat.domain.usecase.UpdateChatStateUseCase
import kotlinx.coroutines.launch

class ChatStatusViewModel(
    appContext: Context,
    private val getChatbotStatusUseCase: LoadChatUseCase,
    private val openChatSessionUseCase: UpdateChatStateUseCase,
) : ScopedViewModel<StatusLoadState, StatusNavigationEvent>(
    appContext = appContext,
    initialState = StatusLoadState.Checking.INSTANCE,
) {
    init {
        viewModelScope.launch { loadStatus() }
    }

    /**
     * Each run first resets to Checking, so a retry from Closed or Error shows checking again;
     * when the status is Open the state stays Checking and only the update call is made.
     */
    private suspend fun loadStatus() {
        updateState(::mapToIdle)
        val result = getChatbotStatusUseCase.execute()
        if (result.isOk) {
            // result.value is read only after the isOk check, and reading it needs the
            // UnsafeResultValueAccess opt-in at the top of the file.
            when (result.value) {
                ChatbotStatus.Open -> openChatSessionUseCase.update()
                ChatbotStatus.Closed -> updateState(::mapToClosed)
            }
        } else {
            updateState(::mapToError)
        }
    }

    /**
     * These mappers ignore the previous state and return a fixed singleton; they are handed to
     * updateState as function references.
     */
    private fun mapToIdle(it: StatusLoadState): StatusLoadState = StatusLoadState.Checking.INSTANCE
    private fun mapToClosed(it: StatusLoadState): StatusLoadState = StatusLoadState.Closed.INSTANCE
    private fun mapToError(it: StatusLoadState): StatusLoadState = StatusLoadState.Error.INSTANCE

    /**
     * Close and GoToFaq become one-shot navigation events, while Retry launches a fresh load in
     * viewModelScope.
     */
    fun onAction(action: StatusScreenAction) {
        when (action) {
            is StatusScreenAction.Close -> emitEffect(StatusNavigationEvent.Close.INSTANCE)
            is StatusScreenAction.GoToFaq -> emitEffect(StatusNavigationEvent.GoToFaq.INSTANCE)
            is StatusScreenAction.Retry -> viewModelScope.launch { loadStatus() }
        }
    }

    interface ViewModelEntryPoint {
        fun get(): ChatStatusViewModel
    }
}
