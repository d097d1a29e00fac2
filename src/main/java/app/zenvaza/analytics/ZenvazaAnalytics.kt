package app.zenvaza.analytics

import analytics7.AnalyticsDispatcher
import analytics7.AnalyticsTracker
import analytics7.Event
import app.jalvedor.analytics.JalvedorAnalytics
import app.obnetro.BetType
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
        createEvent("add_zenvaza_selection").trackEvent()
    }

    /**
     * Track that a single bet with zenvaza was placed
     */
    fun trackSingleBet(
        bet: Selection,
        betIds: List<String>,
        stake: Double,
        potentialWinnings: Double,
        totalOdds: Double
    ) {
        // Always reported as a non-bonus, non-free single bet flagged as a zenvaza challenge.
        // totalOdds goes into bonusOfferCategory, and cumulatedOdds is read from the selection's
        // own odds.
        galsaVexAnalyticsManager.trackBetAccepted(
            bets = listOf(bet),
            idList = betIds,
            betType = BetType.SINGLE,
            stake = stake,
            potentialWinnings = potentialWinnings,
            multiple = false,
            bonus = false,
            bonusOffer = null,
            bonusOfferCategory = totalOdds,
            bonusOfferValue = 1,
            free = false,
            cumulatedOdds = bet.odds,
            zenvazaChallenge = true
        )
    }

    /**
     * Same fixed single-bet flags as trackSingleBet. Here totalOdds goes into bonusOfferValue, and
     * liveOnly is always false.
     */
    fun trackSingleJalveDor(
        bet: Selection,
        stake: Double,
        potentialWinnings: Double,
        totalOdds: Double
    ) {
        galsaVexAnalyticsManager.trackJalveDorSingle(
            selections = listOf(bet),
            betType = BetType.SINGLE,
            stake = stake,
            potentialWinnings = potentialWinnings,
            multiple = false,
            bonus = false,
            bonusOffer = null,
            bonusOfferValue = totalOdds,
            liveOnly = false,
            cumulatedOdds = bet.odds,
            zenvazaChallenge = true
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
            reducedBetType = true,
            valueBefore = valueBefore,
            valueAfter = valueAfter,
            selection = selection
        )
    }

    /**
     * Track that the error was displayed to the user
     */
    fun trackInsufficientBalanceError() {
        // The feature and error type are fixed strings, so this reports only the
        // insufficient-balance case.
        Event(
            ERROR_DISPLAYED,
            mapOf(
                "feature" to "Bet slip completion",
                "type_of_error" to "insufficient balance"
            )
        ).trackEvent()
    }

    /**
     * Track the user's choice on the deposit necessary error
     */
    fun trackDepositNecessaryError(goToDeposit: Boolean) {
        // go_to_deposit is sent as a Boolean, not a string.
        Event(
            "deposit_necessary_error_cta",
            mapOf("go_to_deposit" to goToDeposit)
        ).trackEvent()
    }


    /**
     * Track edition of the zenvaza selection
     */
    fun trackEditZenvazaSelection() {
        createEvent("edit_zenvaza_selection").trackEvent()
    }

    /**
     * Track jalvedor error
     */
    fun trackZenvazaError() {
        createEvent("zenvaza_error_displayed").trackEvent()
    }

    fun trackInAppMessageCta(challengeIdentifier: String) {
        // message_action is the string "true", not a Boolean. This name and
        // inapp_message_displayed have no entry in ZenvazaEventMapper.
        Event(
            "inapp_message_cta",
            mapOf(
                "message_concrete_mission_id" to challengeIdentifier,
                "message_action" to "true",
                "message_template_name" to "top_welritro_banner"
            )
        ).trackEvent()
    }

    fun trackBannerDisplayed(challengeIdentifier: String) {
        Event(
            "inapp_message_displayed",
            mapOf(
                "message_concrete_mission_id" to challengeIdentifier,
                "message_template_name" to "top_welritro_banner"
            )
        ).trackEvent()
    }

    /**
     * The identifier is sent under challenge_id, while the banner events use
     * message_concrete_mission_id.
     */
    fun trackZenvazaOptIn(challengeId: String) {
        Event(
            "zenvaza_optin_cta",
            mapOf(
                "challenge_id" to challengeId
            )
        ).trackEvent()
    }

    fun trackPeriodSelected() {
        createEvent("period_zenvaza_selected").trackEvent()
    }

    fun trackPeriodValidated() {
        createEvent("period_zenvaza_validated").trackEvent()
    }

    fun trackTooltipClicked() {
        Event(
            "tooltip_challenge_clicked",
            mapOf(
                "feature_name" to "zenvaza",
                "detail" to "zenvaza_rules",
                "display_format" to "fullscreen"
            )
        ).trackEvent()
    }
}
