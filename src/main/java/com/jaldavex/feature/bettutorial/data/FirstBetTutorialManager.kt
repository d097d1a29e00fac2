package com.jaldavex.feature.bettutorial.data

import app.fetchcache.toLastValueSubject
import com.jaldavex.core.betmetrics.domain.usecase.GetBetMetricsUseCase
import feature.tutorial.regulation.TutorialAvailability
import io.reactivex.Observable
import io.reactivex.subjects.ReplaySubject
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Manager responsible for coordinating the first bet tutorial display logic.
 *
 * This class determines whether the tutorial should be shown based on:
 * - Feature availability
 * - Whether the user has completed the tutorial before
 * - Whether the user has placed a bet before (tutorial is for first-time bettors)
 * - Time since last display attempt (tutorial is shown again after 3 days)
 *
 * Also manages the visibility event stream of the tutorial.
 */
class FirstBetTutorialManager(
    private val tutorialFirstBetPreferences: FirstBetTutorialPreferences,
    private val firstBetTutorialAvailableUseCase: TutorialAvailability,
    private val hasPlacedBetUseCase: GetBetMetricsUseCase,
) {
    /**
     * A replay of size 1 keeps only the latest visibility, so a new subscriber to getDisplayEvents
     * gets the last published value at once.
     */
    private val displayEvents = ReplaySubject.createWithSize<Boolean>(1).toLastValueSubject()

    /**
     * Determines whether the first bet tutorial should be displayed to the user.
     *
     * Returns true if ALL of the following conditions are met:
     * - Tutorial is available
     * - User has not completed the tutorial before
     * - User has not placed any bets before (first bet tutorial)
     * - Sufficient time has passed since last display (3 days minimum)
     *
     * @return true if tutorial should be shown, false otherwise
     */
    suspend fun shouldShowTutorial(): Boolean {
        // The checks run in order and stop at the first failure. The stored display date is read
        // only if all three pass.
        if (!firstBetTutorialAvailableUseCase.isTutorialEnabled()) return false
        if (tutorialFirstBetPreferences.isCompleted()) return false
        // The count of placed bets: any bet means the user is no longer a first-time bettor.
        if (hasPlacedBetUseCase.execute() > 0) return false

        // Now must be strictly later than three days after the stored date. A stored 1,000,000 ms
        // needs now above 260,200,000 ms. A date never saved reads as 0, which passes at once.
        val dateToDisplay = Date().time - validityPeriodMillis
        return dateToDisplay > tutorialFirstBetPreferences.getDisplayedDate()
    }

    /**
     * Observable stream that emits tutorial visibility state.
     */
    fun getDisplayEvents(): Observable<Boolean> = displayEvents

    /**
     * Publishes an event to change tutorial visibility state.
     *
     * @param isVisible Whether the tutorial should be visible
     */
    fun publishVisibility(isVisible: Boolean) {
        displayEvents.onNext(isVisible)
    }

    /**
     * Records that the tutorial has been displayed to the user.
     *
     * Saves current timestamp so we can calculate when to show it again (after 3 days).
     */
    suspend fun markDisplayed() {
        // Restarts the three-day wait and publishes no visibility event.
        tutorialFirstBetPreferences.saveDisplayedDate()
    }

    /**
     * Records that the tutorial has been successfully completed by the user.
     *
     * Once completed, the tutorial will never be shown again.
     */
    suspend fun markCompleted() {
        tutorialFirstBetPreferences.markCompleted()
    }

    private companion object {
        /**
         * 3 days = 259,200,000 ms.
         */
        private val validityPeriodMillis: Long = TimeUnit.DAYS.toMillis(3)
    }
}
