/*
 * Resolves the regulation gate and locale provider only when asked, and builds a
 * StakeKeyboardViewStateFactory from them. Each get call resolves both providers again and returns
 * a new factory, so each instance holds the regulation and locale current at that moment.
 */
package com.jaldavex.feature.galsavex.ui.keyboard

import dagger.internal.Factory
import javax.inject.Provider
import app.locale.LocaleProvider

internal class StakeKeyboardViewStateFactoryProvider(
    private val appRegulation: Provider<RegulationGate>,
    private val localeProvider: Provider<LocaleProvider>,
) : Factory<StakeKeyboardViewStateFactory> {

    /**
     * Delegates to the companion's createViewState, which only calls the constructor with the
     * resolved values.
     */
    override fun get(): StakeKeyboardViewStateFactory {
        return createViewState(
            appRegulation = appRegulation.get(),
            localeProvider = localeProvider.get(),
        )
    }

    companion object {

        @JvmStatic
        fun create(
            appRegulation: Provider<RegulationGate>,
            localeProvider: Provider<LocaleProvider>,
        ): StakeKeyboardViewStateFactoryProvider = StakeKeyboardViewStateFactoryProvider(
            appRegulation = appRegulation,
            localeProvider = localeProvider,
        )

        fun createViewState(
            appRegulation: RegulationGate,
            localeProvider: LocaleProvider,
        ): StakeKeyboardViewStateFactory = StakeKeyboardViewStateFactory(
            appRegulation = appRegulation,
            localeProvider = localeProvider,
        )
    }
}
