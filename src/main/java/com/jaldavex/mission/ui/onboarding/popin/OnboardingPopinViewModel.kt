/*
 * Drives the onboarding popin. It records an opt-in analytics step as soon as it is constructed.
 * It turns the two PopinAction cases into preference updates, analytics events and a one-shot view
 * effect, and markPopinSeen lets the screen refresh the stored display count. All work after
 * construction runs in coroutines on viewModelScope, so it is cancelled with the view model.
 */
package com.jaldavex.mission.ui.onboarding.popin

import app.navigation.ChallengeTabAnalytics
import android.content.Context
import androidx.lifecycle.viewModelScope
import com.jaldavex.architecture.LifecycleBoundViewModel
import com.jaldavex.core.storage.preference.mission.MissionPreferences
import kotlinx.coroutines.launch

public class OnboardingPopinViewModel(
    appContext: Context,
    private val missionsPreferences: MissionPreferences,
    private val analyticsManager: ChallengeTabAnalytics,
) : LifecycleBoundViewModel<Unit, MissionOnboardingPopinViewEffect>(appContext, Unit) {

    init {
        analyticsManager.trackStepOptin()
    }

    fun onAction(action: PopinAction) {
        when (action) {
            is PopinAction.Dismiss -> viewModelScope.launch {
                missionsPreferences.completeOnboarding()

                analyticsManager.trackPopinNow()

                emitEffect(MissionOnboardingPopinViewEffect.NavigateToMissions)
            }

            is PopinAction.Confirm -> viewModelScope.launch {
                val displayCount = missionsPreferences.getOnboardingDisplayCount()

                // Only a stored count of exactly 2 reports "never". A count of 1 or 3, for
                // example, reports "later".
                if (displayCount == 2) {
                    analyticsManager.trackPopinNever()
                } else {
                    analyticsManager.trackPopinLater()
                }

                emitEffect(MissionOnboardingPopinViewEffect.Close)
            }
        }
    }

    public interface OnboardingPopinViewModelSource {
        fun getViewModel(): OnboardingPopinViewModel
    }

    public companion object

    fun markPopinSeen() {
        viewModelScope.launch {
            missionsPreferences.refreshOnboardingDisplayCount()
        }
    }
}
