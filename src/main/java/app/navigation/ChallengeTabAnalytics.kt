/*
 * Turns challenge-tab user actions into named analytics events. Each public method picks fixed
 * labels or maps its arguments to strings, then hands an Event to trackEvent, either directly or
 * through one of four private builders. Those builders (mission CTA, tooltip click, tutorial popin
 * and tutorial screen) each fix a parameter layout, so the public methods differ only in the
 * values they pass. DisplayType and NavigationAction values become lowercase strings through the
 * file-level mapping functions below the class. The class holds no fields of its own, so its
 * methods can be called in any order.
 */
package app.navigation

import analytics7.AnalyticsDispatcher
import analytics7.AnalyticsTracker
import analytics7.Event
import app.extensions.isTrue
import mission.DisplayType

class ChallengeTabAnalytics(baseAnalyticsManager: AnalyticsDispatcher) : AnalyticsTracker(baseAnalyticsManager) {

    /**
     * A null missionId is reported as the literal "error". The detail comes from toBannerFeature,
     * so a null displayType yields "mission".
     */
    fun trackBannerDismissed(missionId: String?, displayType: DisplayType?) {
        trackMissionsCta(
            missionId = missionId ?: "error",
            action = NavigationAction.DISMISS,
            detail = displayType.toBannerFeature(),
            displayFormat = "banner"
        )
    }

    /**
     * This tooltip is not tied to any mission, so missionId stays null in the
     * tooltipChallengeClicked params.
     */
    fun trackChallengeConditionsTooltip() {
        trackTooltipChallengeClicked(
            missionId = null,
            featureName = "challenge",
            detail = "conditions",
            displayFormat = "page"
        )
    }

    fun trackTicketingCta() {
        trackEvent(Event("ticketing_cta"))
    }

    /**
     * Card taps use toFeatureName, so a null displayType reports "challenge" rather than the
     * banner's "mission".
     */
    fun trackCardCta(missionId: String?, displayType: DisplayType?, isEvtavio: Boolean?) {
        // The action is GO unless isEvtavio.isTrue holds.
        trackMissionsCta(
            missionId = missionId ?: "error",
            action = if (isEvtavio.isTrue) NavigationAction.EVTAVIO else NavigationAction.GO,
            detail = displayType.toFeatureName(),
            displayFormat = "card"
        )
    }

    /**
     * Unlike the other mission events, a null missionId is passed through as null rather than
     * "error". displayFormat is null for non-card claims, and the default null displayType reports
     * featureName "challenge".
     */
    fun trackMissionClaim(missionId: String?, isCard: Boolean, displayType: DisplayType? = null) {
        trackEvent(
            Event(
                name = "missionClaim",
                params = mapOf(
                    "inAppMessageConcreteMissionId" to missionId,
                    "featureName" to displayType.toFeatureName(),
                    "displayFormat" to if (isCard) "card" else null
                )
            )
        )
    }

    /**
     * isBanner only switches displayFormat. featureName still comes from toFeatureName, so a null
     * displayType on a banner reports "challenge", not "mission".
     */
    fun trackMissionRulesClicked(missionId: String?, isBanner: Boolean, displayType: DisplayType?) {
        trackTooltipChallengeClicked(
            missionId = missionId ?: "error",
            featureName = displayType.toFeatureName(),
            detail = "mission_rules",
            displayFormat = if (isBanner) "banner" else "card"
        )
    }

    /**
     * Built directly rather than through trackTooltipChallengeClicked, so this event carries no
     * missionId key.
     */
    fun trackTooltipChallengeDisplayed() {
        trackEvent(Event(
            "tooltipChallengeDisplayed",
            mapOf(
                "featureName" to "challenge",
                "detail" to "exposed",
                "displayFormat" to "mission_tab_anim"
            )
        ))
    }

    /**
     * Each trackStep method sends one tutorialScreen event whose stepName is its fixed label,
     * always with tutorialName "challenge_tab".
     */
    fun trackStepAborted() {
        trackTutorialScreen("step_aborted")
    }

    /**
     * Uses the same tutorialName and actionName keys as the popin events, with actionName fixed to
     * "go".
     */
    fun trackTutorialCompleted() {
        trackEvent(Event(
            "tutorialCompletedCta",
            mapOf(
                "tutorialName" to "challenge_tab",
                "actionName" to "go"
            )
        ))
    }

    /**
     * The three popin methods differ only in the actionName they pass: "later", "never" or "now".
     */
    fun trackPopinLater() {
        trackTutorialPopinCta("later")
    }

    fun trackPopinNever() {
        trackTutorialPopinCta("never")
    }

    fun trackPopinNow() {
        trackTutorialPopinCta("now")
    }

    fun trackStepCard() {
        trackTutorialScreen("step_card")
    }

    fun trackStepConditions() {
        trackTutorialScreen("step_conditions")
    }

    fun trackStepOptin() {
        trackTutorialScreen("step_optin")
    }

    fun trackStepReward() {
        trackTutorialScreen("step_reward")
    }

    /**
     * Every param is non-null here because callers replace a missing missionId with "error" first.
     * The action is rendered by toActionName, so EVTAVIO becomes "evtavio".
     */
    private fun trackMissionsCta(missionId: String, action: NavigationAction, detail: String, displayFormat: String) {
        trackEvent(
            Event(
                "missionsCta", mapOf(
                    "missionId" to missionId,
                    "detail" to detail,
                    "displayFormat" to displayFormat,
                    "action" to action.toActionName()
                )
            )
        )
    }

    /**
     * missionId is nullable so the conditions tooltip can send it as null.
     */
    private fun trackTooltipChallengeClicked(
        missionId: String?,
        featureName: String,
        detail: String,
        displayFormat: String
    ) {
        trackEvent(Event(
            "tooltipChallengeClicked",
            mapOf(
                "missionId" to missionId,
                "featureName" to featureName,
                "detail" to detail,
                "displayFormat" to displayFormat
            )
        ))
    }

    private fun trackTutorialPopinCta(
        actionName: String
    ) {
        trackEvent(Event(
            "tutorialPopinCta",
            mapOf(
                "tutorialName" to "challenge_tab",
                "actionName" to actionName
            )
        ))
    }

    private fun trackTutorialScreen(
        stepName: String
    ) {
        trackEvent(Event(
            "tutorialScreen",
            mapOf(
                "stepName" to stepName,
                "tutorialName" to "challenge_tab"
            )
        ))
    }

    companion object

}

/**
 * Banners fall back to "mission", not "challenge". So LEADERBOARD_RANKING, ZENVAZA and null all
 * report "mission" here but "challenge" in toFeatureName.
 */
private fun DisplayType?.toBannerFeature(): String = when (this) {
    DisplayType.VALNOFEN -> "valnofen"
    DisplayType.ACCOUNT_ACTIVATION -> "account_activation"
    DisplayType.MASTER -> "master"
    else -> "mission"
}

/**
 * Names five DisplayType values explicitly. Any other value, or null, falls back to "challenge".
 */
private fun DisplayType?.toFeatureName(): String = when (this) {
    DisplayType.VALNOFEN -> "valnofen"
    DisplayType.ACCOUNT_ACTIVATION -> "account_activation"
    DisplayType.MASTER -> "master"
    DisplayType.LEADERBOARD_RANKING -> "leaderboard_ranking"
    DisplayType.ZENVAZA -> "zenvaza"
    else -> "challenge"
}

/**
 * A when expression with no else branch must cover every NavigationAction value, so adding a value
 * means adding a branch here.
 */
private fun NavigationAction.toActionName() = when (this) {
    NavigationAction.GO -> "go"
    NavigationAction.DISMISS -> "dismiss"
    NavigationAction.EVTAVIO -> "evtavio"
}
