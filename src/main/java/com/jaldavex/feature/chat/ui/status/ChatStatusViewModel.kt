package com.jaldavex.feature.chat.ui.status

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.chat.model.ChatbotStatus
import com.jaldavex.architecture.ScopedViewModel
import com.jaldavex.feature.chat.domain.usecase.LoadChatUseCase
import com.jaldavex.feature.chat.domain.usecase.UpdateChatStateUseCase
import kotlinx.coroutines.launch
import viewmodel.UiEvent

class ChatStatusViewModel(
    appContext: Context,
    private val getChatbotStatusUseCase: LoadChatUseCase,
    private val openChatSessionUseCase: UpdateChatStateUseCase,
) : ScopedViewModel<StatusNavigationEvent, StatusLoadState>(
    appContext = appContext,
    initialState = StatusLoadState.Checking,
) {
    /**
     * Loading starts once per view model instance, not on each recomposition.
     */
    init {
        viewModelScope.launch { loadStatus() }
    }

    private suspend fun loadStatus() {
        // Resetting first means a retry after Closed or Error shows Checking again.
        updateState(::mapToIdle)
        val result = getChatbotStatusUseCase()
        if (result.isOk) {
            when (result.value) {
                // An open status leaves the state as Checking.
                ChatbotStatus.Open -> openChatSessionUseCase()
                ChatbotStatus.Closed -> updateState(::mapToClosed)
            }
        } else {
            updateState(::mapToError)
        }
    }

    /**
     * These ignore the previous state.
     */
    private fun mapToIdle(it: StatusLoadState) = StatusLoadState.Checking
    private fun mapToClosed(it: StatusLoadState) = StatusLoadState.Closed
    private fun mapToError(it: StatusLoadState) = StatusLoadState.Error

    fun onAction(action: StatusScreenAction) = when (action) {
        is StatusScreenAction.Close -> emitEffect(StatusNavigationEvent.Close)
        is StatusScreenAction.GoToFaq -> emitEffect(StatusNavigationEvent.GoToFaq)
        is StatusScreenAction.Retry -> viewModelScope.launch { loadStatus() }
    }

    interface ViewModelEntryPoint : UiEvent
}
