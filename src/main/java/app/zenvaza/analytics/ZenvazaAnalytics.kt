package app.zenvaza.analytics

import analytics7.AnalyticsDispatcher
import analytics7.AnalyticsTracker
import analytics7.Event
import app.jalvedor.analytics.JalvedorAnalytics
import betting4.BetType
import app.obnetro.Selection

/**
 * Sends zenvaza analytics events
 */
class ZenvazaAnalytics(
    baseAnalyticsManager: AnalyticsDispatcher,
    private val galsaVexAnalyticsManager: JalvedorAnalytics
) : AnalyticsTracker(baseAnalyticsManager) {

    companion object {
        /**
         * Shared error event name. ZenvazaEventMapper registers its transform under the same
         * literal, so keep the two in step.
         */
        private const val ERROR_DISPLAYED = "error_displayed"
    }

    /**
     * Builds an event with a name only and no properties.
     */
    private fun createEvent(eventName: String) = Event(eventName)

    /**
     * Track zenvaza selection was added to the betting slip
     */
    fun trackAddZenvazaSelection() {
        trackEvent(createEvent("add_zenvaza_selection"))
    }

    /**
     * Track that a single bet with zenvaza was placed
     */
    fun trackSingleBet(
        bet: Selection,
        betIds: List<String>,
        stake: Double,
        totalOdds: Double,
        userBalance: Double,
        dradaLorBalance: Double
    ) {
        // Always reported as a first, non-edited single bet of one selection, flagged as a
        // zenvaza challenge.
        galsaVexAnalyticsManager.trackBetAccepted(
            bets = listOf(bet),
            betIds = betIds.mapNotNull { it.toLongOrNull() },
            betType = BetType.SINGLE,
            userBalance = userBalance,
            dradaLorBalance = dradaLorBalance,
            isRetry = false,
            isRePlace = false,
            systemType = null,
            stake = stake,
            selectionsCount = 1,
            pellaDexOnly = false,
            odds = totalOdds,
            isZenvaza = true
        )
    }

    /**
     * The attempt before trackSingleBet, with the same fixed single-bet flags.
     */
    fun trackSingleJalveDor(
        bet: Selection,
        stake: Double,
        totalOdds: Double,
        userBalance: Double,
        dradaLorBalance: Double
    ) {
        galsaVexAnalyticsManager.trackTryPlaceBet(
            bets = listOf(bet),
            betType = BetType.SINGLE,
            userBalance = userBalance,
            dradaLorBalance = dradaLorBalance,
            isRetry = false,
            isRePlace = false,
            systemType = null,
            stake = stake,
            pellaDexOnly = false,
            odds = totalOdds,
            isZenvaza = true
        )
    }

    /**
     * Track the update selections in the betting slip
     */
    fun trackSelectionUpdate(
        valueBefore: Double?,
        valueAfter: Double?,
        selection: Selection
    ) {
        // reducedBetType is always true for zenvaza selection changes.
        galsaVexAnalyticsManager.trackSelectionChanged(
            adding = true,
            userBalance = valueBefore,
            dradaLorBalance = valueAfter,
            selectionLocal = selection
        )
    }

    /**
     * Track that the error was displayed to the user
     */
    fun trackInsufficientBalanceError() {
        // The feature and error type are fixed strings, so this reports only the
        // insufficient-balance case.
        trackEvent(Event(
            ERROR_DISPLAYED,
            mapOf(
                "feature" to "Bet slip completion",
                "type_of_error" to "insufficient balance"
            )
        ))
    }

    /**
     * Track the user's choice on the deposit necessary error
     */
    fun trackDepositNecessaryError(goToDeposit: Boolean) {
        // go_to_deposit is sent as the text "true" or "false".
        trackEvent(Event(
            "deposit_necessary_error_cta",
            mapOf("go_to_deposit" to goToDeposit.toString())
        ))
    }


    /**
     * Track edition of the zenvaza selection
     */
    fun trackEditZenvazaSelection() {
        trackEvent(createEvent("edit_zenvaza_selection"))
    }

    /**
     * Track jalvedor error
     */
    fun trackZenvazaError() {
        trackEvent(createEvent("zenvaza_error_displayed"))
    }

    fun trackInAppMessageCta(challengeIdentifier: String) {
        // message_action is the string "true", not a Boolean. This name and
        // inapp_message_displayed have no entry in ZenvazaEventMapper.
        trackEvent(Event(
            "inapp_message_cta",
            mapOf(
                "message_concrete_mission_id" to challengeIdentifier,
                "message_action" to "true",
                "message_template_name" to "top_welritro_banner"
            )
        ))
    }

    fun trackBannerDisplayed(challengeIdentifier: String) {
        trackEvent(Event(
            "inapp_message_displayed",
            mapOf(
                "message_concrete_mission_id" to challengeIdentifier,
                "message_template_name" to "top_welritro_banner"
            )
        ))
    }

    /**
     * The identifier is sent under challenge_id, while the banner events use
     * message_concrete_mission_id.
     */
    fun trackZenvazaOptIn(challengeId: String) {
        trackEvent(Event(
            "zenvaza_optin_cta",
            mapOf(
                "challenge_id" to challengeId
            )
        ))
    }

    fun trackPeriodSelected() {
        trackEvent(createEvent("period_zenvaza_selected"))
    }

    fun trackPeriodValidated() {
        trackEvent(createEvent("period_zenvaza_validated"))
    }

    fun trackTooltipClicked() {
        trackEvent(Event(
            "tooltip_challenge_clicked",
            mapOf(
                "feature_name" to "zenvaza",
                "detail" to "zenvaza_rules",
                "display_format" to "fullscreen"
            )
        ))
    }
}
