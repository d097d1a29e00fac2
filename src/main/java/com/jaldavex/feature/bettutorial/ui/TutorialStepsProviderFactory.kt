/*
 * Dagger-style factory that builds TutorialStepsProvider from an injected regulation.
 */
package com.jaldavex.feature.bettutorial.ui

import dagger.internal.Factory
import build.constants.AppRegulation
import javax.inject.Provider

class TutorialStepsProviderFactory(
    private val appRegulation: Provider<AppRegulation>,
) : Factory<TutorialStepsProvider> {
    /**
     * Reads the provider on every call, so each get returns a fresh instance for the regulation
     * current at that moment.
     */
    override fun get(): TutorialStepsProvider = newInstance(appRegulation.get())

    companion object {
        fun newInstance(appRegulation: AppRegulation) = TutorialStepsProvider(appRegulation)

        @JvmStatic
        fun create(appRegulation: Provider<AppRegulation>) = TutorialStepsProviderFactory(appRegulation)
    }
}
