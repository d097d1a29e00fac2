/*
 * Closed set of one-off effects the onboarding popin can request.
 */
package com.jaldavex.mission.ui.onboarding.popin

sealed class MissionOnboardingPopinViewEffect {
    object Close : MissionOnboardingPopinViewEffect()
    object NavigateToMissions : MissionOnboardingPopinViewEffect()
}
