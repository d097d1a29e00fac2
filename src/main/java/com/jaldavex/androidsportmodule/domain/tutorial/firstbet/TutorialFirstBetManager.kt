/*
 * Decides whether the first-bet tutorial popin may be shown, and relays the user's answer to it.
 * Regulation, the stored completion flag, whether a bet was already placed, and either an elapsed
 * delay since the last display or a fresh registration must all agree. The display time and
 * completion flag are kept in TutorialFirstBetPreferences, while the registration flag lives only
 * in memory and is cleared on each display.
 */
package com.jaldavex.androidsportmodule.domain.tutorial.firstbet

import com.jaldavex.androidsportmodule.core.regulation.RegulationBehavior
import app.common.utils.rx.SubjectRelay
import app.common.utils.rx.SubjectRelays
import com.jaldavex.androidsportmodule.domain.placebet.PlaceBetManager
import io.reactivex.Observable
import io.reactivex.subjects.ReplaySubject
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TutorialFirstBetManager @Inject constructor(
        private val tutorialFirstBetPreferences: TutorialFirstBetPreferences,
        private val placeBetManager: PlaceBetManager,
        private val regulationBehavior: RegulationBehavior) {

    companion object {
        /**
         * This is a mutable var, so the three-day gap (259,200,000 ms) can be changed at runtime,
         * and it affects every instance.
         */
        var DELAY_BETWEEN_DISPLAY_MS: Long = TimeUnit.DAYS.toMillis(3)
    }

    /**
     * This flag is not persisted: it is lost on process restart and cleared by popinDisplayed, so
     * registration allows one extra display.
     */
    private var registerDone: Boolean = false

    /**
     * A replay size of 1 means a subscriber that arrives after popinAccepted still receives the
     * latest answer.
     */
    private val popinActionSubject: SubjectRelay<Boolean> = SubjectRelays.fromSubject(ReplaySubject.createWithSize<Boolean>(1))

    // The popin comes back once the delay since its last display has passed, or right after registration
    fun canDisplayFirstBetTutorialPopin(): Boolean {
        // Example: if the popin has never been shown, displayedDate is 0, so now minus 3 days is
        // greater and the delay check passes. If it was shown at time T, the check passes only
        // once now is after T plus 3 days, because the comparison is strict.
        return regulationBehavior.isFirstBetTutorialAllowed() && 
               !tutorialFirstBetPreferences.isTutoCompleted &&
               !placeBetManager.hasBetPlaced() &&
               ((Date().getTime() - DELAY_BETWEEN_DISPLAY_MS > tutorialFirstBetPreferences.displayedDate()) || 
                        registerDone)
    }

    fun getPopinActionObservable(): Observable<Boolean> {
        return popinActionSubject
    }

    fun popinAccepted(accepted: Boolean) {
        popinActionSubject.accept(accepted)
    }

    /**
     * Call this when the popin is shown, so that the delay restarts from now and a past
     * registration no longer bypasses it.
     */
    fun popinDisplayed() {
        tutorialFirstBetPreferences.notifyDisplayed()
        registerDone = false
    }

    fun tutorialCompleted() {
        tutorialFirstBetPreferences.notifyCompleted()
    }

    fun userRegistered() {
        registerDone = true;
    }

}
