/*
 * Builds IcjeResultViewModel instances by pairing a caller-supplied SavedStateHandle with a
 * Context, ScoreResultConverter and LoadIcjeUseCase taken from injected providers. The instance
 * createViewModel resolves the providers and forwards them to the companion createViewModel, which
 * calls the constructor. The companion create builds the factory itself from the three providers.
 */
package com.jaldavex.feature.icje.ui.result

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.feature.icje.domain.usecase.LoadIcjeUseCase
import javax.inject.Provider

class IcjeResultViewModelDelegateFactory(
    private val appContext: Provider<Context>,
    private val converter: Provider<ScoreResultConverter>,
    private val sendIcjeResultsUseCase: Provider<LoadIcjeUseCase>,
) {
    /**
     * get() is called on all three providers on every call, so whether view models share a
     * dependency depends on how each provider is scoped.
     */
    fun createViewModel(
        savedStateHandle: SavedStateHandle,
    ): IcjeResultViewModel =
        createViewModel(
            appContext.get(),
            savedStateHandle,
            converter.get(),
            sendIcjeResultsUseCase.get(),
        )

    companion object {
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            converter: Provider<ScoreResultConverter>,
            sendIcjeResultsUseCase: Provider<LoadIcjeUseCase>,
        ): IcjeResultViewModelDelegateFactory =
            IcjeResultViewModelDelegateFactory(
                appContext,
                converter,
                sendIcjeResultsUseCase,
            )

        fun createViewModel(
            appContext: Context,
            savedStateHandle: SavedStateHandle,
            converter: ScoreResultConverter,
            sendIcjeResultsUseCase: LoadIcjeUseCase,
        ): IcjeResultViewModel =
            IcjeResultViewModel(
                appContext,
                savedStateHandle,
                converter,
                sendIcjeResultsUseCase,
            )
    }
}
