/*
 * Supplies FirstBetTutorialManager instances through Dagger's Factory interface: the three
 * Provider fields are resolved on each get() call and handed to createManager, which calls the
 * constructor with them.
 */
package com.jaldavex.feature.bettutorial.data

import com.jaldavex.core.betmetrics.domain.usecase.GetBetMetricsUseCase
import dagger.internal.Factory
import feature.tutorial.regulation.TutorialAvailability
import javax.inject.Provider

class FirstBetTutorialManagerFactory(
    private val tutorialFirstBetPreferences: Provider<FirstBetTutorialPreferences>,
    private val firstBetTutorialAvailableUseCase: Provider<TutorialAvailability>,
    private val hasPlacedBetUseCase: Provider<GetBetMetricsUseCase>,
) : Factory<FirstBetTutorialManager> {
    /**
     * Every call resolves each Provider again and builds a new manager, so two calls give two
     * managers whose displayEvents streams are separate and do not see each other's published
     * visibility.
     */
    override fun get(): FirstBetTutorialManager = createManager(
        tutorialFirstBetPreferences = tutorialFirstBetPreferences.get(),
        firstBetTutorialAvailableUseCase = firstBetTutorialAvailableUseCase.get(),
        hasPlacedBetUseCase = hasPlacedBetUseCase.get(),
    )

    companion object {
        // @JvmStatic exposes create as a static method on the class for Java callers, which would
        // otherwise have to reach it through the Companion instance.
        @JvmStatic
        fun create(
            tutorialFirstBetPreferences: Provider<FirstBetTutorialPreferences>,
            firstBetTutorialAvailableUseCase: Provider<TutorialAvailability>,
            hasPlacedBetUseCase: Provider<GetBetMetricsUseCase>,
        ): FirstBetTutorialManagerFactory = FirstBetTutorialManagerFactory(
            tutorialFirstBetPreferences,
            firstBetTutorialAvailableUseCase,
            hasPlacedBetUseCase,
        )

        fun createManager(
            tutorialFirstBetPreferences: FirstBetTutorialPreferences,
            firstBetTutorialAvailableUseCase: TutorialAvailability,
            hasPlacedBetUseCase: GetBetMetricsUseCase,
        ): FirstBetTutorialManager = FirstBetTutorialManager(
            tutorialFirstBetPreferences,
            firstBetTutorialAvailableUseCase,
            hasPlacedBetUseCase,
        )
    }
}
