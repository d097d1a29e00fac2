/*
 * Drives the prechat form by observing the chat session and rebuilding the view state from each
 * Prechat state, after validating its name and email. User input goes out through onAction. Text
 * edits and submit are sent to use cases, the close confirmation flag is toggled locally, and
 * collapse or terms navigation are emitted as one-off effects. Typed text never touches the view
 * state directly. It reaches the screen only when the session flow emits an updated Prechat state.
 */
package com.jaldavex.feature.chat.ui.prechat

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.jaldavex.architecture.ScopedViewModel
import com.jaldavex.feature.chat.domain.usecase.ChatInputValidator
import com.jaldavex.feature.chat.domain.usecase.ChatPrimaryTextUpdater
import com.jaldavex.feature.chat.domain.usecase.ChatSecondaryTextUpdater
import com.jaldavex.feature.chat.domain.usecase.ObserveChatUseCase
import com.jaldavex.feature.chat.domain.usecase.StartChatUseCase
import com.jaldavex.feature.chat.domain.usecase.UpdateChatStateUseCase
import com.jaldavex.tactics.inputfields.InputFieldState
import com.github.michaelbull.result.getError
import app.chat.model.ChatState
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import validation.EmailValidator

/**
 * Until the first Prechat emission, both inputs are empty with DEFAULT field state and no error,
 * and canGoNext is false.
 */
class PrechatViewModel(
    appContext: Context,
    observeChatSessionUseCase: ObserveChatUseCase,
    private val openChatSessionUseCase: UpdateChatStateUseCase,
    private val validateNameUseCase: ChatInputValidator,
    private val validateEmailUseCase: EmailValidator,
    private val updatePrechatNameUseCase: ChatSecondaryTextUpdater,
    private val updatePrechatEmailUseCase: ChatPrimaryTextUpdater,
    private val terminateChatSessionUseCase: StartChatUseCase,
    private val converter: PrechatViewStateMapper
) : ScopedViewModel<PrechatViewState, PreChatUiAction>(appContext, PrechatViewState(
    nameInput = PrechatViewState.PrechatInput("", InputFieldState.DEFAULT, null),
    emailInput = PrechatViewState.PrechatInput("", InputFieldState.DEFAULT, null),
    canGoNext = false
)) {

    /**
     * Entry point that PrechatComponentImpl implements by delegating to PrechatViewModelFactory.
     */
    interface PrechatComponent {
        fun provideViewModel(): PrechatViewModel
    }

    init {
        val observeChatSession = observeChatSessionUseCase.observe()
        // Other ChatState variants are dropped, and collection runs in viewModelScope, so it stops
        // when the view model is cleared.
        observeChatSession.filterIsInstance<ChatState.Prechat>()
            .onEach { state ->
                val nameError = validateNameUseCase.validate(state.name).getError()
                // getError yields null for a successful result, so the converter receives null for
                // each valid field.
                val emailError = validateEmailUseCase.validate(state.email).getError()
                val newViewState = converter.createViewState(state.name, state.email, nameError, emailError)
                // The lambda ignores the current state, so each emission overwrites every field,
                // displayCloseConfirmation included, with the converter's output.
                updateState { newViewState }
            }.launchIn(viewModelScope)
    }

    /**
     * Every branch either delegates to a use case, edits displayCloseConfirmation, or emits an
     * effect. None waits for a result.
     */
    fun onAction(action: PrechatViewAction) {
        when (action) {
            is PrechatViewAction.NameChanged -> updatePrechatNameUseCase.update(action.value)
            is PrechatViewAction.EmailChanged -> updatePrechatEmailUseCase.update(action.value)
            is PrechatViewAction.ShowLoading -> updateState { showLoading(it) }
            is PrechatViewAction.CloseClicked -> emitEffect(PreChatUiAction.Collapse.INSTANCE)
            is PreChatCancelClose -> updateState { hideLoading(it) }
            is TerminateSession -> terminateChatSessionUseCase.start()
            is PrechatViewAction.SubmitClicked -> openChatSessionUseCase.update()
            is PrechatViewAction.TermsClicked -> emitEffect(PreChatUiAction.GoToTermsAndConditions.INSTANCE)
        }
    }


    /**
     * Returns a copy with displayCloseConfirmation set to true. The other fields are kept
     * unchanged.
     */
    private fun showLoading(state: PrechatViewState): PrechatViewState {
        return state.copy(displayCloseConfirmation = true)
    }

    private fun hideLoading(state: PrechatViewState): PrechatViewState {
        return state.copy(displayCloseConfirmation = false)
    }
}
