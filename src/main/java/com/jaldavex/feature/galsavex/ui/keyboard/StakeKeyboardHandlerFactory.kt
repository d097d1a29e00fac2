/*
 * Builds StakeKeyboardHandler instances for dependency injection, holding a Provider for each of
 * the handler's three dependencies.
 */
package com.jaldavex.feature.galsavex.ui.keyboard

import com.jaldavex.feature.galsavex.ui.stake.StakeFieldStore
import com.jaldavex.sdk.android.VibratorController
import app.format.CurrencyManager
import dagger.internal.Factory
import javax.inject.Provider

internal class StakeKeyboardHandlerFactory(
    private val vibratorHelperInjected: Provider<VibratorController>,
    private val currencyManager: Provider<CurrencyManager>,
    private val stakeFieldHandler: Provider<StakeFieldStore>,
) : Factory<StakeKeyboardHandler> {
    /**
     * Resolves all three providers on every call and returns a fresh handler, so no handler
     * instance is shared between calls.
     */
    override fun get() =
        createKeyboardHandler(
            vibratorHelperInjected = vibratorHelperInjected.get(),
            currencyManager = currencyManager.get(),
            stakeFieldHandler = stakeFieldHandler.get(),
        )

    companion object {
        // Static entry point that only wraps the providers; nothing is resolved until get is
        // called.
        @JvmStatic
        fun create(
            vibratorHelperInjected: Provider<VibratorController>,
            currencyManager: Provider<CurrencyManager>,
            stakeFieldHandler: Provider<StakeFieldStore>,
        ): StakeKeyboardHandlerFactory =
            StakeKeyboardHandlerFactory(
                vibratorHelperInjected = vibratorHelperInjected,
                currencyManager = currencyManager,
                stakeFieldHandler = stakeFieldHandler,
            )

        // Builds a handler from already resolved dependencies without going through the providers;
        // get delegates here.
        fun createKeyboardHandler(
            vibratorHelperInjected: VibratorController,
            currencyManager: CurrencyManager,
            stakeFieldHandler: StakeFieldStore,
        ): StakeKeyboardHandler =
            StakeKeyboardHandler(
                vibratorHelperInjected = vibratorHelperInjected,
                currencyManager = currencyManager,
                stakeFieldHandler = stakeFieldHandler,
            )
    }
}
