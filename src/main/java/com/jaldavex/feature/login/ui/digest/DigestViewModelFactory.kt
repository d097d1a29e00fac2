/*
 * Builds DigestViewModel instances by mixing dependencies held as providers with two values
 * supplied only at creation time: the SavedStateHandle and the ToolbarViewModel. The instance
 * method resolves each provider when it is called. The companion offers a create that wraps
 * providers and a static createViewModel that takes already-resolved values. Both paths pass
 * arguments by position, so their order must match the DigestViewModel constructor.
 */
package com.jaldavex.feature.login.ui.digest

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.feature.login.domain.usecase.digest.DigestEventUseCase
import com.jaldavex.feature.login.domain.usecase.digest.DigestFlowUseCase
import com.jaldavex.feature.login.domain.usecase.login.ObserveLoginValidatedInfoUseCase
import com.jaldavex.feature.login.domain.usecase.login.CompletableLoginUseCase
import com.jaldavex.toolbar.ToolbarViewModel
import deeplink.DeeplinkRelay
import javax.inject.Provider
import app.userstate.UserHandledStateStore

class DigestViewModelFactory(
    private val appContext: Provider<Context>,
    private val observeDigestStateUseCase: Provider<DigestFlowUseCase>,
    private val deeplinkManager: Provider<DeeplinkRelay>,
    private val restrictedPopupManager: Provider<UserHandledStateStore>,
    private val loggingInHandledUseCase: Provider<CompletableLoginUseCase>,
    private val observeLoginValidatedInfoUseCase: Provider<ObserveLoginValidatedInfoUseCase>,
    private val setDigestStateUseCase: Provider<DigestEventUseCase>,
    private val viewStateConverter: Provider<DigestUiStateMapper>,
) {
    /**
     * Each call resolves every provider again through get(), so whether view models share
     * dependencies depends on how those providers are scoped. The two runtime arguments go third
     * and fourth, between the flow use case and the deeplink relay.
     */
    fun createViewModel(
        savedStateHandle: SavedStateHandle,
        logoHeaderViewModel: ToolbarViewModel
    ): DigestViewModel = DigestViewModel(
        appContext.get(),
        observeDigestStateUseCase.get(),
        savedStateHandle,
        logoHeaderViewModel,
        deeplinkManager.get(),
        restrictedPopupManager.get(),
        loggingInHandledUseCase.get(),
        observeLoginValidatedInfoUseCase.get(),
        setDigestStateUseCase.get(),
        viewStateConverter.get(),
    )

    /**
     * Only stores the providers; nothing is resolved until createViewModel runs.
     */
    companion object {
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            observeDigestStateUseCase: Provider<DigestFlowUseCase>,
            deeplinkManager: Provider<DeeplinkRelay>,
            restrictedPopupManager: Provider<UserHandledStateStore>,
            loggingInHandledUseCase: Provider<CompletableLoginUseCase>,
            observeLoginValidatedInfoUseCase: Provider<ObserveLoginValidatedInfoUseCase>,
            setDigestStateUseCase: Provider<DigestEventUseCase>,
            viewStateConverter: Provider<DigestUiStateMapper>,
        ): DigestViewModelFactory = DigestViewModelFactory(
            appContext,
            observeDigestStateUseCase,
            deeplinkManager,
            restrictedPopupManager,
            loggingInHandledUseCase,
            observeLoginValidatedInfoUseCase,
            setDigestStateUseCase,
            viewStateConverter,
        )

        // Mirrors the instance createViewModel argument for argument, but takes resolved values
        // for callers that already hold the dependencies without providers.
        @JvmStatic
        fun createViewModel(
            appContext: Context,
            observeDigestStateUseCase: DigestFlowUseCase,
            savedStateHandle: SavedStateHandle,
            logoHeaderViewModel: ToolbarViewModel,
            deeplinkManager: DeeplinkRelay,
            restrictedPopupManager: UserHandledStateStore,
            loggingInHandledUseCase: CompletableLoginUseCase,
            observeLoginValidatedInfoUseCase: ObserveLoginValidatedInfoUseCase,
            setDigestStateUseCase: DigestEventUseCase,
            viewStateConverter: DigestUiStateMapper,
        ): DigestViewModel = DigestViewModel(
            appContext,
            observeDigestStateUseCase,
            savedStateHandle,
            logoHeaderViewModel,
            deeplinkManager,
            restrictedPopupManager,
            loggingInHandledUseCase,
            observeLoginValidatedInfoUseCase,
            setDigestStateUseCase,
            viewStateConverter,
        )
    }
}
