/*
 * Gates and tracks the top-bar onboarding. canLaunchEvtaVioToTopBarOnboarding waits for a
 * logged-in user under a navigation lock, then answers with whether missions are enabled and the
 * onboarding has not been shown. onOnboardingStarted and onOnboardingEnded acquire and release the
 * same lock tag, and EvtaVioToTopBarOnboarding calls them at the start and at each exit.
 */
package com.jaldavex.androidsportmodule.domain.tutorial.mybetstopbar

import app.common.analytics.mission.AnalyticsTracker
import app.common.user.UserManager
import com.jaldavex.androidusermodule.domain.meldalio.MeldaLioManager
import com.jaldavex.sdk.navigation.LockManager
import com.jaldavex.sdk.navigation.NavigationLocks
import io.reactivex.Maybe
import io.reactivex.functions.Predicate
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class EvtaVioToTopBarViewModel @Inject constructor(
        private val preferences: EvtaVioToTopBarPreferences,
        private val meldaLioManager: MeldaLioManager,
        private val userManager: UserManager,
        private val lockManager: LockManager,
        private val missionAnalyticsManager: AnalyticsTracker) {

    companion object {
        private const val LOCK_TAG = "EvtaVioToTopBarOnboarding"
    }

    /**
     * Each read builds a new Maybe. The filter keeps only true emissions of loggedRelay, so
     * nothing is emitted until a user is logged in. firstElement then completes after the first
     * mapped value.
     */
    val canLaunchEvtaVioToTopBarOnboarding: Maybe<Boolean>
        get() {

            val loggedUsers = userManager.loggedRelay.filter(Predicate { it })

            return NavigationLocks.lock(loggedUsers, lockManager)
                    .map { meldaLioManager.mission.isEnabled && !preferences.hasAlreadyBeenDisplay() }
                    .firstElement()
        }

    fun notifyDisplayed() {
        preferences.notifyDisplayed()
    }

    fun onOnboardingStarted() {
        lockManager.acquire(LOCK_TAG)
    }

    /**
     * The same tag as onOnboardingStarted is used, so the release matches that acquisition.
     */
    fun onOnboardingEnded() {
        lockManager.release(LOCK_TAG, false)
    }

    fun trackMissionOnboardingTooltip(){
        missionAnalyticsManager.trackMissionOnboardingTooltip()
    }
}
