/*
 * Builds PrechatViewModel instances from javax.inject providers, one for each constructor
 * dependency. Every provide call resolves all nine providers and passes the results positionally
 * to newViewModel, so each call yields a new view model built from whatever the providers return
 * at that moment. newFactory is the static way to create the factory itself. newViewModel is the
 * direct constructor call for callers that already hold resolved dependencies.
 */
package com.jaldavex.feature.chat.ui.prechat

import android.content.Context
import com.jaldavex.feature.chat.domain.usecase.ChatInputValidator
import com.jaldavex.feature.chat.domain.usecase.ChatPrimaryTextUpdater
import com.jaldavex.feature.chat.domain.usecase.ChatSecondaryTextUpdater
import com.jaldavex.feature.chat.domain.usecase.ObserveChatUseCase
import com.jaldavex.feature.chat.domain.usecase.StartChatUseCase
import com.jaldavex.feature.chat.domain.usecase.UpdateChatStateUseCase
import validation.EmailValidator
import javax.inject.Provider

public class PrechatViewModelFactory(
    private val appContext: Provider<Context>,
    private val observeChatSessionUseCase: Provider<ObserveChatUseCase>,
    private val openChatSessionUseCase: Provider<UpdateChatStateUseCase>,
    private val validateNameUseCase: Provider<ChatInputValidator>,
    private val validateEmailUseCase: Provider<EmailValidator>,
    private val updatePrechatNameUseCase: Provider<ChatSecondaryTextUpdater>,
    private val updatePrechatEmailUseCase: Provider<ChatPrimaryTextUpdater>,
    private val terminateChatSessionUseCase: Provider<StartChatUseCase>,
    private val converter: Provider<PrechatViewStateMapper>,
) {
    /**
     * Nothing is cached. Two provide calls run every get again and construct two separate view
     * models, sharing instances only where a provider returns the same object.
     */
    public fun provide(): PrechatViewModel =
    PrechatViewModelFactory.newViewModel(
        appContext.get(),
        observeChatSessionUseCase.get(),
        openChatSessionUseCase.get(),
        validateNameUseCase.get(),
        validateEmailUseCase.get(),
        updatePrechatNameUseCase.get(),
        updatePrechatEmailUseCase.get(),
        terminateChatSessionUseCase.get(),
        converter.get()
    )

    public companion object {
        // JvmStatic lets Java code call PrechatViewModelFactory.newFactory directly rather than
        // going through Companion.
        @JvmStatic
        public fun newFactory(
            appContext: Provider<Context>,
            observeChatSessionUseCase: Provider<ObserveChatUseCase>,
            openChatSessionUseCase: Provider<UpdateChatStateUseCase>,
            validateNameUseCase: Provider<ChatInputValidator>,
            validateEmailUseCase: Provider<EmailValidator>,
            updatePrechatNameUseCase: Provider<ChatSecondaryTextUpdater>,
            updatePrechatEmailUseCase: Provider<ChatPrimaryTextUpdater>,
            terminateChatSessionUseCase: Provider<StartChatUseCase>,
            converter: Provider<PrechatViewStateMapper>,
        ): PrechatViewModelFactory = PrechatViewModelFactory(
            appContext,
            observeChatSessionUseCase,
            openChatSessionUseCase,
            validateNameUseCase,
            validateEmailUseCase,
            updatePrechatNameUseCase,
            updatePrechatEmailUseCase,
            terminateChatSessionUseCase,
            converter
        )

        // This function lacks JvmStatic, so Java callers reach it through Companion. Every
        // parameter has a distinct type, so swapping two positional arguments here fails to
        // compile rather than wiring the wrong dependency.
        public fun newViewModel(
            appContext: Context,
            observeChatSessionUseCase: ObserveChatUseCase,
            openChatSessionUseCase: UpdateChatStateUseCase,
            validateNameUseCase: ChatInputValidator,
            validateEmailUseCase: EmailValidator,
            updatePrechatNameUseCase: ChatSecondaryTextUpdater,
            updatePrechatEmailUseCase: ChatPrimaryTextUpdater,
            terminateChatSessionUseCase: StartChatUseCase,
            converter: PrechatViewStateMapper,
        ): PrechatViewModel = PrechatViewModel(
            appContext,
            observeChatSessionUseCase,
            openChatSessionUseCase,
            validateNameUseCase,
            validateEmailUseCase,
            updatePrechatNameUseCase,
            updatePrechatEmailUseCase,
            terminateChatSessionUseCase,
            converter
        )
    }
}
