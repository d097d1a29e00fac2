package com.jaldavex.feature.bettutorial.ui

import mo0.c_2
import build.constants.AppRegulation
import vq0.a_2

class TutorialStepsProviderFactory(
    private val appRegulation: a_2<AppRegulation>,
) : c_2<TutorialStepsProvider> {
    /**
     * Reads appRegulation on each call and returns a fresh provider, so no instance is shared.
     */
    override fun get(): TutorialStepsProvider = newInstance(appRegulation.get())

    companion object {
        fun newInstance(appRegulation: AppRegulation) = TutorialStepsProvider(appRegulation)

        @JvmStatic
        fun create(appRegulation: a_2<AppRegulation>) = TutorialStepsProviderFactory(appRegulation)
    }
}
