/*
 * Turns bet slip activity into analytics events and sends them through the inherited tracker. Bet
 * accepted and try-place calls both go through trackBetEvent, which keeps typed values and sends a
 * DataEvent. Selection add and remove go through trackSelectionChanged, which turns every value
 * into a string and sends a plain Event. The only mutable state is jalvedorId: an add first calls
 * createJalvedor, which stores a fresh UUID and sends its own event. Every later add or remove
 * event carries that stored ID until the next add replaces it. The currency code is read from the
 * CurrencyManager each time an event is built.
 */
package app.jalvedor.analytics

import analytics7.AnalyticsDispatcher
import analytics7.AnalyticsTracker
import analytics7.DataEvent
import analytics7.Event
import app.betting.model2.CalsaLorLevel
import app.betting.model2.PellaDexMode
import app.betting.model2.SwipeSource
import betting4.BetType
import app.obnetro.Selection
import app.conversion.isActive
import app.format.CurrencyManager
import java.util.Calendar
import java.util.Date
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * A place to store bet slip related events, including Placed and Accepted bets.
 */
class JalvedorAnalytics constructor(
    baseAnalyticsManager: AnalyticsDispatcher,
    private val currencyManager: CurrencyManager
) : AnalyticsTracker(
    baseAnalyticsManager = baseAnalyticsManager
) {

    companion object

    /**
     * Set only by createJalvedor, which runs when a selection is added. Removal events reuse the ID
     * from the last add, or send null if nothing was added on this instance.
     */
    private var jalvedorId: String? = null

    /**
     * Generate a new random UUID for a new jalvedor.
     *
     * @return A unique UUID of jalvedor based on the standard variant version 4.
     */
    private fun generateJalvedorId(): String = UUID.randomUUID().toString()

    /**
     * Calculate days remaining until this date.
     *
     * @return Days remaining until the given date.
     */
    private fun Date.daysUntil(): Long {
        // Loads the receiver date into a calendar so its epoch milliseconds can be compared with
        // the current instant.
        val futureCalendar = Calendar.getInstance().apply {
            time = this@daysUntil
        }

        val now = Calendar.getInstance()

        // This is negative when the date is already past. toDays truncates toward zero and maxOf
        // clamps the result, so a match 36 hours ahead gives 1, one 20 hours ahead gives 0, and
        // any past match gives 0.
        val diff = futureCalendar.timeInMillis - now.timeInMillis

        // Convert milliseconds to days
        return maxOf(0, TimeUnit.MILLISECONDS.toDays(diff))
    }

    /**
     * Sends betAddedV2's counterpart for placed bets, betAcceptedV2, through trackBetEvent; unlike
     * trackTryPlaceBet it passes betIds and selectionsCount through instead of null.
     */
    fun trackBetAccepted(
        bets: List<Selection>,
        betIds: List<Long>?,
        betType: BetType,
        userBalance: Double,
        dradaLorBalance: Double,
        isRetry: Boolean,
        isRePlace: Boolean,
        systemType: String?,
        stake: Double?,
        selectionsCount: Int?,
        pellaDexOnly: Boolean,
        odds: Double?,
        isEdit: Boolean = false,
        isFullScreenStreaming: Boolean = false,
        isZenvaza: Boolean = false,
    ) {
        trackBetEvent(
            eventType = "betAcceptedV2",
            bets = bets,
            betIds = betIds,
            betType = betType,
            userBalance = userBalance,
            dradaLorBalance = dradaLorBalance,
            stake = stake,
            isRetry = isRetry,
            isRePlace = isRePlace,
            systemType = systemType,
            selectionsCount = selectionsCount,
            pellaDexOnly = pellaDexOnly,
            odds = odds,
            isEdit = isEdit,
            isFullScreenStreaming = isFullScreenStreaming,
            isZenvaza = isZenvaza,
        )
    }

    /**
     * Shared by the accepted and try-place paths. Values go into the map with their own types, and
     * nulls such as a missing stake or odds stay as null entries. The map is then sent unchanged
     * as the DataEvent's data, with no string conversion.
     */
    private fun trackBetEvent(
        eventType: String,
        bets: List<Selection>,
        betIds: List<Long>?,
        betType: BetType,
        userBalance: Double,
        dradaLorBalance: Double,
        stake: Double?,
        isRetry: Boolean,
        isRePlace: Boolean,
        systemType: String?,
        selectionsCount: Int?,
        pellaDexOnly: Boolean,
        odds: Double?,
        isEdit: Boolean,
        isFullScreenStreaming: Boolean,
        isZenvaza: Boolean,
    ) {
        val eventData = buildMap<String, Any?> {
            put("bets", bets)
            put("betId", betIds)
            put("betType", betType)
            // Key names here do not follow the parameters: isDradalor is filled from isRePlace and
            // the next key, isEligibleMultiplus, from isRetry.
            put("isDradalor", isRePlace)
            put("isEligibleMultiplus", isRetry)
            put("systemType", systemType)
            put("userBalance", userBalance)
            put("dradalorBalance", dradaLorBalance)
            put("currency", currencyManager.getCurrencyCode())
            put("stake", stake)
            put("betting_slip_selections_count", selectionsCount)
            put("pelladexOnly", pellaDexOnly)
            put("odds", odds)
            put("edit_bet", isEdit)
            put("isFullScreenStreaming", isFullScreenStreaming)
            put("isZenvaza", isZenvaza)
        }
        trackDataEvent(
            DataEvent(
                name = eventType,
                data = eventData,
            )
        )
    }

    /**
     * Builds one betAddedV2 or betRemovedV2 event from a selection. The shared keys are filled
     * first, then the branch at the end adds keys that apply only to an add or only to a removal.
     * All values are stringified just before sending.
     */
    fun trackSelectionChanged(
        adding: Boolean,
        userBalance: Double?,
        dradaLorBalance: Double?,
        selectionLocal: Selection,
        groupIdsRaw: List<Long> = emptyList(),
        selectionsCount: Int = 0,
        isWatchingStreaming: Boolean = false,
        missionReference: String? = null,
        gamePlayId: String? = null,
        categoryCode: String? = null,
        unselectedBetActionType: SwipeSource = SwipeSource.USER,
        isSearchActive: Boolean = false,
        unselectedSelectionType: PellaDexMode = PellaDexMode.CLASSIC,
        isEdit: Boolean = false,
        isFullScreenStreaming: Boolean = false,
        isMultichance: Boolean = false,
    ) {
        // A new jalvedorId is generated before the event map is built, so betAddedV2 carries the
        // same ID that createJalvedor has just sent.
        if (adding) {
            createJalvedor()
        }

        val eventName = if (adding) "betAddedV2" else "betRemovedV2"

        val eventData = buildMap<String, Any?> {
            put("screenName", currentScreenName())
            put("isLive", selectionLocal.isLive)
            put("isEligibleMultiplus", false)
            put("competition", selectionLocal.competitionName)
            put("sport", selectionLocal.sportName)
            put("sportId", selectionLocal.sportEnum.id)
            put("event", selectionLocal.matchName)
            put("eventId", selectionLocal.matchId.toString())
            // Sent as a whole-day count in text, floored at 0 by daysUntil.
            put("daysUntilResult", selectionLocal.matchDate.daysUntil().toString())
            put("market", selectionLocal.marketName)
            put("odds", selectionLocal.odds.toString())
            // A null balance stays null here and is still null after the final string conversion,
            // rather than becoming the text null.
            put("userBalance", userBalance?.toString())
            put("dradalorBalance", dradaLorBalance?.toString())
            put("currency", currencyManager.getCurrencyCode())
            // With the default of 0 this is sent as the text 0.
            put("betting_slip_selections_count", selectionsCount.toString())
            put("category_code", categoryCode)
            // hot_bet and hottest_hot_bet are compared against the same calsaLor level, so at most
            // one of them is true.
            put("hot_bet", selectionLocal.analytics.calsaLor == CalsaLorLevel.HOT_BET)
            put("hottest_hot_bet", selectionLocal.analytics.calsaLor == CalsaLorLevel.HOTTEST_HOT_BET)
            put("search_input", isSearchActive)
            put("bet_builder", selectionLocal.isActive)
            put("edit_bet", isEdit.toString())
            put("top_my_combi", selectionLocal.analytics.isVelvaRo)
            put("top_multiple", selectionLocal.analytics.isCytaTor)
            put("isFullScreenStreaming", isFullScreenStreaming)
            put("isMultichance", isMultichance)

            // Group IDs win when present; otherwise the selection's own ID is wrapped in a
            // one-item list. After the final conversion the list is sent as its toString text, so
            // an empty groupIdsRaw with ID 42 sends [42], and group IDs 3 and 4 send [3, 4].
            put("selectionId", groupIdsRaw.ifEmpty { listOf(selectionLocal.id) })

            put("sub_category_id", selectionLocal.analytics.subCategoryId)
            put("index_sub_category", selectionLocal.analytics.subCategoryIndex)
            put("category_id", selectionLocal.analytics.categoryId)
            put("jalvedorId", jalvedorId)
            put("is_virtual", selectionLocal.analytics.isVirtual)

            // missionId and featureName are left out entirely when their argument is null, instead
            // of being sent as null entries.
            if (adding) {
                put("is_watching_streaming", isWatchingStreaming)
                missionReference?.let { missionRef -> put("missionId", missionRef) }
                gamePlayId?.let { gameplay -> put("featureName", gameplay) }
            } else {
                // The status enum's name is sent in lowercase.
                put("bet_status", selectionLocal.status.name.lowercase())
                put("action_type", unselectedBetActionType.value)
                put("unselectSelection", unselectedSelectionType.value)
            }
        }
        // Every value is converted with toString, so booleans become true or false and lists
        // become their bracketed text; null values stay null.
        trackEvent(
            Event(
                name = eventName,
                params = eventData.mapValues { it.value?.toString() }
            )
        )
    }

    /**
     * Calling toString on a nullable Int yields the text null when no count is given, so the key
     * is always present.
     */
    fun trackSessionStatement(selectionsCount: Int?) {
        trackEvent(
            Event(
                name = "sessionStatement",
                params = buildMap {
                    put("betting_slip_selections_count", selectionsCount.toString())
                }
            )
        )
    }

    /**
     * Sends tryPlaceBetV2 through trackBetEvent with betIds and selectionsCount fixed to null, so
     * those entries are always null in this event.
     */
    fun trackTryPlaceBet(
        bets: List<Selection>,
        betType: BetType,
        userBalance: Double,
        dradaLorBalance: Double,
        isRetry: Boolean,
        isRePlace: Boolean,
        systemType: String?,
        stake: Double?,
        pellaDexOnly: Boolean,
        odds: Double?,
        isEdit: Boolean = false,
        isFullScreenStreaming: Boolean = false,
        isZenvaza: Boolean = false,
    ) {
        trackBetEvent(
            eventType = "tryPlaceBetV2",
            bets = bets,
            betIds = null,
            betType = betType,
            userBalance = userBalance,
            dradaLorBalance = dradaLorBalance,
            stake = stake,
            isRetry = isRetry,
            isRePlace = isRePlace,
            systemType = systemType,
            selectionsCount = null,
            pellaDexOnly = pellaDexOnly,
            odds = odds,
            isEdit = isEdit,
            isFullScreenStreaming = isFullScreenStreaming,
            isZenvaza = isZenvaza,
        )
    }

    /**
     * Generates a unique slip ID.
     * And tracks the event sending that ID.
     */
    private fun createJalvedor() {
        // Each add overwrites the previous ID. A removal is therefore tagged with the most recent
        // add on this instance, which is not necessarily the add of the removed selection.
        jalvedorId = generateJalvedorId()
        trackEvent(
            Event(
                name = "createJalvedor",
                params = buildMap {
                    put("jalvedorId", jalvedorId)
                }
            )
        )
    }
}
