/*
 * Turns betting-slip activity into named analytics events and sends them through trackEvent and
 * trackDataEvent from AnalyticsTracker. Slip callbacks for adding, updating, removing, restoring
 * and resetting selections maintain pendingAnalytics, one record per added group, together with
 * the current jalvedorId. Bet-change, placement, stake and jalvedor-action events read both, so a
 * group's record and the id must be in place before those events fire. An id is created when a
 * group enters an empty list, when selections are kept, when the recap closes with selections
 * left, or on onJalvedorStart. It is dropped when the list empties or the slip is cleared, and
 * most other methods send a fixed event name with a few values.
 */
package app.elrevia

import analytics7.AnalyticsDispatcher
import analytics7.AnalyticsTracker
import analytics7.DataEvent
import analytics7.Event
import analyticscontract.BetFasterAnalytics
import analyticscontract.JalvedorStateAnalytics
import analytics.ToggleSelectionAnalytics
import betting4.BetType
import app.obnetro.ReOfferData
import app.obnetro.SelectionErrorCode
import app.betting.model2.GalsaVexAnalytics
import app.betting.model2.GalsaVexScreen
import app.betting.model2.CalsaLorLevel
import app.betting.model2.InteractionType
import app.betting.model2.OddsChangePolicy
import app.betting.model2.BrisaVanCtaEvent
import app.betting.model2.BrisaVanError
import app.format.CurrencyManager
import app.match2.SportMapper
import balance.BalanceManager
import jalvedor.mapping.SelectionMapper
import betting4.Selection
import betting4.ofDouble
import repository.BettingSlipRepository
import pelmevo.PelmeVoRepository
import com.jaldavex.user.SessionManager
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.max
import timber.log.Timber

/**
 * Tracks jalvedor analytics and keeps per-selection analytics pending until placement or removal,
 * plus a jalvedor id for the current slip.
 */
class JalveDorAnalytics(
    baseAnalyticsManager: AnalyticsDispatcher,
    private val currencyManager: CurrencyManager,
    private val balanceManager: BalanceManager,
    private val galsaVexRepository: BettingSlipRepository,
    private val frontSharedComponentsSelectionMapper: SelectionMapper,
    private val userManager: SessionManager,
    private val pelmeVoRepository: PelmeVoRepository,
) : AnalyticsTracker(baseAnalyticsManager),
    JalvedorStateAnalytics,
    ToggleSelectionAnalytics,
    BetFasterAnalytics,
    analytics.SuggestedBetsAnalytics {

    /** A suggested selection taken into the slip is tracked as an added selection (its analytics mark it suggested). */
    override fun trackSuggestedBet(
        selection: Selection,
        eventRoute: app.betting.model2.BetType,
        galsaVexAnalytics: GalsaVexAnalytics,
    ) = onSelectionAdded(selection, galsaVexAnalytics)

    /**
     * One entry per group of selections added to the slip, kept until that group is removed or the
     * slip is cleared. Placement, stake and jalvedor-action events read their extra fields from
     * here, and whether the list is empty decides when a jalvedor id is created or dropped.
     */
    private val pendingAnalytics = mutableListOf<GalsaVexAnalytics>()
    /**
     * Null while nothing is pending. createJalvedor sets it, and clearJalvedor, reset and the
     * removal paths clear it once pendingAnalytics is empty.
     */
    private var jalvedorId: String? = null

    /**
     * Each jalvedor gets a new random UUID, and ids are never reused.
     */
    private fun generateJalvedorId(): String = java.util.UUID.randomUUID().toString()

    /**
     * Sends betAcceptedV2. The caller's jalvedorOdds is reported as the selections count.
     */
    fun placeBet(
        selections: List<Selection>,
        betIds: List<String>?,
        betType: BetType,
        isDradalor: Boolean,
        stake: Double?,
        jalvedorOdds: Int?,
        odds: Double?,
        isEligibleMultiplus: Boolean = false,
        isPelladexOnly: Boolean = false,
        systemType: String? = null,
        isPelmeVo: Boolean = false,
        isFullScreenStreaming: Boolean = false,
        isZenvaza: Boolean = false,
        withInsurance: Boolean = false,
        useInsurance: Boolean = false,
        fastBet: Boolean = false,
        stakeSelection: String? = null,
    ) {
        // The slip count comes straight from the caller and may be null. tryPlaceBet instead
        // always uses selections.size. The event name is written here as a literal, not as a
        // companion constant.
        trackBetPlacement(
            eventName = "betAcceptedV2",
            selections = selections,
            betIds = betIds,
            betType = betType,
            stake = stake,
            isEligibleMultiplus = isEligibleMultiplus,
            isDradalor = isDradalor,
            systemType = systemType,
            jalvedorOdds = jalvedorOdds,
            isPelladexOnly = isPelladexOnly,
            odds = odds,
            isPelmeVo = isPelmeVo,
            isFullScreenStreaming = isFullScreenStreaming,
            isZenvaza = isZenvaza,
            withInsurance = withInsurance,
            useInsurance = useInsurance,
            fastBet = fastBet,
            stakeSelection = stakeSelection,
        )
    }

    /**
     * The screen resolves in order: the explicit GalsaVexScreen value, then currentScreenName()
     * from the base tracker, then an empty string, so the screen param is never null.
     */
    private fun trackBetChange(
        isAdded: Boolean,
        selection: Selection,
        analytics: GalsaVexAnalytics,
        screen: GalsaVexScreen? = null,
    ) {
        val eventName = if (isAdded) EVENT_BET_ADDED else EVENT_BET_REMOVED
        trackBetChange(
            eventName = eventName,
            isAdded = isAdded,
            selection = selection,
            analytics = analytics,
            screen = screen?.value ?: currentScreenName().orEmpty(),
        )
    }

    /**
     * Builds the full betAddedV2/betRemovedV2 payload. The slip count is the repository's current
     * selection count plus or minus the group size. For example, with 3 selections in the slip,
     * adding a group of 2 reports 5 and removing a group of 2 reports 1.
     */
    private fun trackBetChange(
        eventName: String,
        isAdded: Boolean,
        selection: Selection,
        analytics: GalsaVexAnalytics,
        screen: String,
    ) {
        val currentSelections = galsaVexRepository.getGalsaVex().selections
        // A record with no selection ids falls back to a one-element list holding this selection's
        // id. The count then moves by 1, and selectionId still lists something.
        val selectionsIds = analytics.selectionIds.ifEmpty { listOf(selection.id) }

        val finalSelectionsCount = if (isAdded) {
            currentSelections.size + selectionsIds.size
        } else {
            currentSelections.size - selectionsIds.size
        }

        // Values are collected as Any? and turned into strings only at send time. Lists such as
        // sportId, eventId and selectionId are therefore sent in Kotlin's list form, e.g. "[a,
        // b]".
        val parameters = mutableMapOf<String, Any?>(
            PARAM_SCREEN_NAME to screen,
            PARAM_IS_LIVE to selection.event.isLive,
            PARAM_IS_ELIGIBLE_MULTIPLUS to selection.isAvailableForMultiplus,
            PARAM_COMPETITION to analytics.competitionName,
            PARAM_SPORT to analytics.sportName,
            PARAM_SPORT_ID to analytics.sportIds,
            PARAM_EVENT to selection.event.name,
            PARAM_EVENT_ID to analytics.eventIds,
            PARAM_COMPETITION_ID to analytics.competitionIds,
            PARAM_DAYS_UNTIL_RESULT to daysUntil(Date(selection.event.date)).toString(),
            PARAM_MARKET to selection.marketName,
            PARAM_ODDS to selection.odds.toBigDecimal().toDouble().toString(),
            PARAM_USER_BALANCE to balanceManager.realBalance.toString(),
            PARAM_DRADALOR_BALANCE to balanceManager.totalBalance.toString(),
            PARAM_CURRENCY to currencyManager.getCurrencyCode(),
            PARAM_BETTING_SLIP_SELECTIONS_COUNT to finalSelectionsCount.toString(),
            PARAM_CATEGORY_CODE to analytics.marketTypeCode,
            PARAM_HOT_BET to (analytics.calsaLor == CalsaLorLevel.HOT_BET),
            PARAM_HOTTEST_HOT_BET to (analytics.calsaLor == CalsaLorLevel.HOTTEST_HOT_BET),
            "search_input" to analytics.searchInput,
            PARAM_BET_BUILDER to analytics.isInPellaDex,
            PARAM_EDIT_BET to analytics.isFromPelmeVo,
            PARAM_TOP_MY_COMBI to analytics.isVelvaRo,
            PARAM_TOP_MULTIPLE to analytics.isCytaTor,
            PARAM_IS_VIRTUAL to analytics.isVirtual,
            PARAM_IS_FULLSCREEN_STREAMING to analytics.isFullscreenStreaming,
            "isMultichance" to analytics.isMultiChance,
            PARAM_SELECTION_ID to selectionsIds,
            "sub_category_id" to analytics.subCategoryId,
            "index_sub_category" to analytics.subCategoryIndex,
            "category_id" to analytics.categoryId,
            "lorviLiaId" to analytics.lorviLiaId,
            "BrisaVanToken" to analytics.brisaVanToken,
            "isBoosted" to analytics.isBoosted,
            "isSuggestedBet" to analytics.isSuggestedBet,
            "supersub" to selection.superSubDuration,
            "jalvedorId" to jalvedorId,
        )

        // Added events carry placement and source fields. missionId and featureName are put only
        // when non-null, while feature_name is put even when null. Removed events carry the
        // selection status in lowercase and the two unselect values.
        if (isAdded) {
            parameters["is_watching_streaming"] = analytics.isWatchingStreaming
            analytics.missionId?.let { parameters["missionId"] = it }
            analytics.source?.let { parameters["featureName"] = it }
            parameters["vertical_position"] = analytics.verticalPosition
            parameters["horizontal_position"] = analytics.horizontalPosition
            parameters["feature_name"] = analytics.featureName?.value
        } else {
            parameters["bet_status"] = selection.status.name.lowercase()
            parameters["action_type"] = analytics.unselectedBetActionType.value
            parameters["unselectSelection"] = analytics.unselectedSelectionType.value
        }

        // mapValues keeps nulls as null rather than the string "null", so absent values such as a
        // missing search input reach the dispatcher as null.
        trackEvent(Event(name = eventName, params = parameters.mapValues { it.value?.toString() }))
    }

    /**
     * Shared by placeBet and tryPlaceBet. Each selection is matched to the first pending record
     * whose selectionIds contain its id. A selection with no matching record is mapped with null
     * analytics and null myCombiOdds.
     */
    private fun trackBetPlacement(
        eventName: String,
        selections: List<Selection>,
        betIds: List<String>?,
        betType: BetType,
        stake: Double?,
        isEligibleMultiplus: Boolean,
        isDradalor: Boolean,
        systemType: String?,
        jalvedorOdds: Int?,
        isPelladexOnly: Boolean,
        odds: Double?,
        isPelmeVo: Boolean,
        isFullScreenStreaming: Boolean,
        isZenvaza: Boolean,
        withInsurance: Boolean,
        useInsurance: Boolean,
        fastBet: Boolean,
        stakeSelection: String?,
    ) {
        val bets = selections.map { selection ->
            val analytics = pendingAnalytics.find { selection.id in it.selectionIds }
            frontSharedComponentsSelectionMapper.map(
                selection = selection,
                isDradalor = isDradalor,
                // A selection counts as edited when it is one of the edited bet's selections
                analytics = analytics?.copy(isFromPelmeVo = pelmeVoRepository.getEditedBet()?.selections.orEmpty().any { it.id == selection.id }),
                myCombiOdds = analytics?.myCombiOdds?.toBigDecimal()?.toDouble(),
            )
        }

        // Balances, stake and odds are stringified like everything else. stake_selection falls
        // back to "custom" when the caller passes null, so that key is never null.
        trackEvent(
            Event(
                name = eventName,
                params = mutableMapOf<String, Any?>(
                    PARAM_BETS to bets,
                    PARAM_BET_ID to betIds,
                    PARAM_BET_TYPE to betType,
                    PARAM_IS_DRADALOR to isDradalor,
                    PARAM_IS_ELIGIBLE_MULTIPLUS to isEligibleMultiplus,
                    PARAM_SYSTEM_TYPE to systemType,
                    PARAM_USER_BALANCE to balanceManager.realBalance,
                    PARAM_DRADALOR_BALANCE to balanceManager.totalBalance,
                    PARAM_CURRENCY to currencyManager.getCurrencyCode(),
                    PARAM_STAKE to stake,
                    PARAM_BETTING_SLIP_SELECTIONS_COUNT to jalvedorOdds,
                    PARAM_PELLADEX_ONLY to isPelladexOnly,
                    PARAM_ODDS to odds,
                    PARAM_EDIT_BET to isPelmeVo,
                    PARAM_IS_FULLSCREEN_STREAMING to isFullScreenStreaming,
                    PARAM_IS_ZENVAZA to isZenvaza,
                    PARAM_JALVEDOR_ID to jalvedorId,
                    "with_insurance" to withInsurance,
                    "use_insurance" to useInsurance,
                    "fast_bet" to fastBet,
                    "stake_selection" to (stakeSelection ?: STAKE_SELECTION_CUSTOM),
                ).mapValues { it.value?.toString() },
            ),
        )
    }

    /**
     * The event is sent before the state is cleared so it carries the id being ended. After this,
     * the next add starts a fresh id with no previousJalvedorId.
     */
    override fun clearJalvedor() {
        trackEvent(Event(name = EVENT_ALL_BETS_REMOVED, params = mapOf(PARAM_JALVEDOR_ID to jalvedorId)))
        pendingAnalytics.clear()
        jalvedorId = null
    }

    /**
     * The keep event itself carries no jalvedorId. The createJalvedor event that follows links the
     * old id and the new one.
     */
    fun trackKeepSelections(selectionsCount: Int) {
        trackEvent(
            Event(
                name = EVENT_KEEP_SELECTIONS,
                params = mapOf(PARAM_BETTING_SLIP_SELECTIONS_COUNT to selectionsCount.toString()),
            ),
        )
        // Keeping selections starts a new jalvedor id, and the old one goes out as
        // previousJalvedorId.
        createJalvedor()
    }

    /**
     * Sends two events under the same name: a flat string event with sport, reason and market, and
     * a DataEvent holding the whole ReOfferData plus bet type, balances and currency.
     */
    fun trackReOfferShowed(reOfferData: ReOfferData, betType: BetType) {
        val selection = reOfferData.selectionInError
        // Codes other than the three listed still produce the event. They log at debug level and
        // send an empty reason.
        val reason = when (reOfferData.type) {
            SelectionErrorCode.ODDS_CHANGED -> REASON_ODDS_CHANGED
            SelectionErrorCode.SUSPENDED -> REASON_BET_SUSPENDED
            SelectionErrorCode.ENDED -> REASON_BET_ENDED
            else -> {
                Timber.d("Reoffer type not found")
                ""
            }
        }

        val data = mapOf(
            PARAM_SPORT to selection.sportName,
            PARAM_REASON to reason,
            PARAM_MARKET to selection.marketName,
        )
        trackEvent(
            Event(
                name = EVENT_RE_OFFER_SHOWED,
                params = data,
            ),
        )
        trackDataEvent(
            DataEvent(
                name = EVENT_RE_OFFER_SHOWED,
                data = buildReOfferParams(reOfferData, betType),
            ),
        )
    }

    /**
     * The plain event has no params. The detail goes only into the DataEvent, which has the same
     * payload as the showed event.
     */
    fun trackReOfferAccepted(reOfferData: ReOfferData, betType: BetType) {
        trackEvent(Event(name = EVENT_RE_OFFER_ACCEPTED, params = emptyMap()))
        trackDataEvent(
            DataEvent(
                name = EVENT_RE_OFFER_ACCEPTED,
                data = buildReOfferParams(reOfferData, betType),
            ),
        )
    }

    /**
     * Mirrors trackReOfferAccepted with the refused event name.
     */
    fun trackReOfferRefused(reOfferData: ReOfferData, betType: BetType) {
        trackEvent(Event(name = EVENT_RE_OFFER_REFUSED, params = emptyMap()))
        trackDataEvent(
            DataEvent(
                name = EVENT_RE_OFFER_REFUSED,
                data = buildReOfferParams(reOfferData, betType),
            ),
        )
    }

    /**
     * Values stay unconverted here because DataEvent data is a Map<String, Any?>. Balances and
     * ReOfferData go through as objects, not strings.
     */
    private fun buildReOfferParams(reOfferData: ReOfferData, betType: BetType): Map<String, Any?> {
        return mapOf(
            "reOfferData" to reOfferData,
            PARAM_BET_TYPE to betType,
            PARAM_USER_BALANCE to balanceManager.realBalance,
            PARAM_DRADALOR_BALANCE to balanceManager.totalBalance,
            PARAM_CURRENCY to currencyManager.getCurrencyCode(),
        )
    }

    /**
     * The count is sent as a string, and createJalvedor below also sends its own event carrying
     * the previous id.
     */
    fun trackRecapClose(selectionsCount: Int) {
        trackEvent(
            Event(
                name = EVENT_RECAP_CLOSE,
                params = mapOf(PARAM_BETTING_SLIP_SELECTIONS_COUNT to selectionsCount.toString()),
            ),
        )
        // A new jalvedor starts only if selections remain after the recap closes.
        if (selectionsCount > 0) {
            createJalvedor()
        }
    }

    /**
     * Sends stakeV2 or freebetStakeV2. With no authenticated session, userId is null and
     * userId.toString() yields the text "null" rather than a null value.
     */
    fun trackStake(
        stake: Double,
        isDradalor: Boolean,
        selectionIds: List<String>,
        eventIds: List<String>,
    ) {
        val userId = userManager.getAuthenticatedSession()?.user?.userId

        val eventName = if (isDradalor) EVENT_DRADALOR_STAKE else EVENT_STAKE

        val params = hashMapOf<String, Any?>(
            "userId" to userId.toString(),
            "amount" to stake.toString(),
            PARAM_CURRENCY to currencyManager.getCurrencyCode(),
        )

        // Dradalor stakes return early without competitions, sports or eventIds.
        if (isDradalor) {
            trackEvent(Event(eventName, params.mapValues { it.value?.toString() }))
            return
        } else {
            // Keeps only the pending records sharing at least one id with the staked selections.
            // With records [a,b] and [c] and a stake on [b], only the first contributes its
            // competition and sport.
            val concernedBets = pendingAnalytics.filter {
                it.selectionIds.intersect(selectionIds.toSet()).isNotEmpty()
            }

            val competitions = concernedBets.map { it.competitionName }
            val sports = concernedBets.map { it.sportName }
            // distinct() removes repeats, so two records from the same competition report it once.
            // The lists are then sent in list-string form.
            params[PARAM_COMPETITIONS] = competitions.distinct()
            params[PARAM_SPORTS] = sports.distinct()
            params["eventIds"] = eventIds
        }

        trackEvent(Event(eventName, params.mapValues { it.value?.toString() }))
    }

    /**
     * Sends a jalvedorAction event with action "open". The shared builder adds the token and id
     * when present.
     */
    fun trackJalvedorOpened(
        galsaVexScreen: GalsaVexScreen,
        selectionsCount: Int,
        openGalsaVexType: InteractionType,
    ) {
        trackJalvedorAction(ACTION_OPEN, galsaVexScreen, selectionsCount, openGalsaVexType)
    }

    /**
     * Same payload as trackJalvedorOpened, with action "closed".
     */
    fun trackJalvedorClosed(
        galsaVexScreen: GalsaVexScreen,
        selectionsCount: Int,
        openGalsaVexType: InteractionType,
    ) {
        trackJalvedorAction(ACTION_CLOSED, galsaVexScreen, selectionsCount, openGalsaVexType)
    }

    /**
     * Reports the placement attempt under tryPlaceBetV2 with the slip count set to
     * selections.size. betIds default to null because no bet exists yet.
     */
    fun tryPlaceBet(
        selections: List<Selection>,
        betType: BetType,
        isDradalor: Boolean,
        stake: Double?,
        odds: Double?,
        isEligibleMultiplus: Boolean = false,
        systemType: String? = null,
        isPelladexOnly: Boolean = false,
        isPelmeVo: Boolean = false,
        isFullScreenStreaming: Boolean = false,
        betIds: List<String>? = null,
        isZenvaza: Boolean = false,
        withInsurance: Boolean = false,
        useInsurance: Boolean = false,
        fastBet: Boolean = false,
        stakeSelection: String? = null,
    ) {
        trackBetPlacement(
            eventName = EVENT_TRY_PLACE_BET,
            selections = selections,
            betIds = betIds,
            betType = betType,
            stake = stake,
            isEligibleMultiplus = isEligibleMultiplus,
            isDradalor = isDradalor,
            systemType = systemType,
            jalvedorOdds = selections.size,
            isPelladexOnly = isPelladexOnly,
            odds = odds,
            isPelmeVo = isPelmeVo,
            isFullScreenStreaming = isFullScreenStreaming,
            isZenvaza = isZenvaza,
            withInsurance = withInsurance,
            useInsurance = useInsurance,
            fastBet = fastBet,
            stakeSelection = stakeSelection,
        )
    }

    /**
     * Sends a name-only event for the deposit choice on the insufficient-balance popup.
     */
    fun trackInsufficientBalanceDeposit() {
        trackEvent(Event(name = EVENT_INSUFFICIENT_BALANCE_DEPOSIT))
    }

    /**
     * Sends a name-only event for the later choice on the same popup.
     */
    fun trackInsufficientBalanceLater() {
        trackEvent(Event(name = EVENT_INSUFFICIENT_BALANCE_LATER))
    }

    /**
     * The market sent is the one from the selection the suggestions were shown for, not from a
     * suggested bet.
     */
    fun trackSuggestedBetsDisplayed(originalSelectionMarketName: String) {
        trackEvent(
            Event(
                name = EVENT_SHOW_SUGGESTED_BETS,
                params = mapOf(PARAM_MARKET to originalSelectionMarketName),
            ),
        )
    }

    /**
     * Carries the same single market param as the displayed event.
     */
    fun trackSuggestedBetsClosed(originalSelectionMarketName: String) {
        trackEvent(
            Event(
                name = EVENT_SUGGESTED_BETS_CLOSED,
                params = mapOf(PARAM_MARKET to originalSelectionMarketName),
            ),
        )
    }

    /**
     * Every value is stringified, so the selection id list appears in list form and a null token
     * stays null.
     */
    fun trackBrisaVanCta(event: BrisaVanCtaEvent, selectionIds: List<String>) {
        trackEvent(
            Event(
                name = EVENT_SHARE_MY_BET_CTA,
                params = mapOf(
                    PARAM_SHARE_MY_BET_CTA_VALUE to event.value.value,
                    PARAM_SHARE_MY_BET_CTA_TYPE to event.type.value,
                    PARAM_SHARE_MY_BET_CTA_FROM to event.from.value,
                    PARAM_SHARE_MY_BET_CTA_SELECTION_IDs to selectionIds,
                    PARAM_SHARE_MY_BET_CTA_TOKEN to event.token,
                ).mapValues { it.value?.toString() },
            ),
        )
    }

    /**
     * The when is exhaustive over BrisaVanError, so a new error value will not compile until it
     * gets a label. The event goes out as BrisaVanError with the label under BrisaVanErrorType.
     */
    fun trackBrisaVanError(event: BrisaVanError) {
        val errorType = when (event) {
            BrisaVanError.EXPIRED_TOKEN -> SHARE_MY_BET_ERROR_EXPIRED
            BrisaVanError.TECHNICAL_ISSUE -> SHARE_MY_BET_ERROR_TECHNICAL
        }
        val parameters = mapOf(
            PARAM_SHARE_MY_BET_ERROR_TYPE to errorType,
        )
        trackEvent(Event(name = PARAM_SHARE_MY_BET_ERROR, params = parameters))
    }

    fun trackBrisaVanReplaceDialog() {
        trackEvent(Event(name = EVENT_SHARE_MY_BET_REPLACE))
    }

    /**
     * KEEP maps to "keep" and CHANGE to "change". The same constant serves as both the event name
     * and the param key.
     */
    fun trackBrisaVanReplaceDialogCta(cta: OddsChangePolicy) {
        val value = when (cta) {
            OddsChangePolicy.KEEP -> SHARE_MY_BET_CONTINUE
            OddsChangePolicy.CHANGE -> SHARE_MY_BET_REFRESH
        }
        val parameters = mapOf(
            PARAM_SHARE_MY_BET_REPLACE_CTA to value,
        )
        trackEvent(Event(name = PARAM_SHARE_MY_BET_REPLACE_CTA, params = parameters))
    }

    /**
     * errorPlacementType is the ErrorType code. For Api errors that is the caller's message text,
     * and the default Unknown gives "unknown".
     */
    fun trackErrorPlacement(errorType: ErrorType = ErrorType.Unknown) {
        val errorPlacementType = errorType.code
        trackEvent(
            Event(
                name = EVENT_ERROR_PLACEMENT,
                params = mapOf(PARAM_ERROR_PLACEMENT_TYPE to errorPlacementType),
            ),
        )
    }

    /**
     * Whole days between now and the date, truncated toward zero, then clamped at 0. An event 36
     * hours ahead gives 1, one 10 hours ahead gives 0, and one 36 hours past gives -1 clamped to
     * 0.
     */
    private fun daysUntil(date: Date): Long {
        // The Calendar only wraps the date. The difference is taken in epoch milliseconds, so the
        // default time zone does not change the result.
        val calendarEventDate = Calendar.getInstance().run {
            time = date
            this
        }

        val msDelta = calendarEventDate.timeInMillis -
            Calendar.getInstance().timeInMillis

        return max(0L, TimeUnit.MILLISECONDS.toDays(msDelta))
    }

    /**
     * Sent as a generic error_displayed event with a fixed feature and error type.
     */
    fun trackBalanceError() {
        trackError("Bet slip completion", "insufficient balance")
    }

    /**
     * Shared by the balance and boost errors, which differ only in their two fixed strings.
     */
    private fun trackError(feature: String, typeOfError: String) {
        val eventParameters = mapOf(
            PARAM_FEATURE to feature,
            PARAM_TYPE_OF_ERROR to typeOfError,
        )

        trackEvent(Event(PARAM_ERROR_DISPLAYED, eventParameters))
    }

    /**
     * Reuses the error_displayed event with the boost feature's fixed strings.
     */
    fun trackBoostMaxReached() {
        trackError("multiplus-peltarix", "max_boost_amount_reached")
    }

    /**
     * All params are already strings here, so no mapValues step is needed.
     */
    private fun trackJalvedorAction(actionType: String, screen: GalsaVexScreen, selectionsCount: Int, openingType: InteractionType) {
        trackEvent(
            Event(
                name = EVENT_JALVEDOR_ACTION,
                params = mutableMapOf<String, String?>(
                    PARAM_ACTION_TYPE to actionType,
                    PARAM_OPENING_TYPE to openingType.value,
                    PARAM_SCREEN_TYPE to screen.value,
                    PARAM_SELECTIONS_COUNT to selectionsCount.toString(),
                ).apply {
                    // Only the first non-null token among the pending records is sent, even when
                    // several groups carry different tokens.
                    pendingAnalytics.firstOrNull { it.brisaVanToken != null }?.brisaVanToken?.let {
                        put("BrisaVanToken", it)
                    }
                    // The key is omitted, rather than sent as null, when no jalvedor is active.
                    jalvedorId?.let { put(PARAM_JALVEDOR_ID, it) }
                },
            ),
        )
    }

    /**
     * Always replaces the id with a new UUID and sends createJalvedor. previousJalvedorId is
     * included only when an id existed, so the first id after null, a reset or a clear goes out
     * without it.
     */
    private fun createJalvedor() {
        val previousJalvedorId = jalvedorId
        jalvedorId = generateJalvedorId()
        trackEvent(
            Event(
                name = EVENT_CREATE_JALVEDOR,
                params = mutableMapOf<String, String?>(
                    PARAM_JALVEDOR_ID to jalvedorId,
                ).apply {
                    if (previousJalvedorId != null) {
                        put("previousJalvedorId", previousJalvedorId)
                    }
                },
            ),
        )
    }

    override fun onSelectionsAdded(selections: List<Selection>, analytics: GalsaVexAnalytics) {
        // The jalvedor is created before tracking so the betAdded event already carries the new
        // jalvedorId.
        if (pendingAnalytics.isEmpty()) {
            createJalvedor()
        }

        // The record is stored before tracking so later placement and stake events can find it by
        // selection id. With an empty selections list the record is still added, but no event is
        // sent.
        pendingAnalytics.add(analytics)
        // These id lists are built from the actual selections and override the record's own
        // competition, event and sport ids in the reported copy only. The stored record keeps its
        // original values.
        val competitionIds = selections.map { it.event.competitionId.toString() }
        val eventIds = selections.map { it.event.id }
        val sportsIds = selections.map { SportMapper.toLegacySport(it.event.sport).id }

        // The whole group is reported once, through its first selection
        selections.firstOrNull()?.let { firstSelection ->
            trackBetChange(
                isAdded = true,
                selection = firstSelection.copy(
                    odds = analytics.cytaTorOdds?.ofDouble() ?: firstSelection.odds,
                    isAvailableForMultiplus = selections.all { it.isAvailableForMultiplus },
                ),
                analytics =
                analytics.copy(
                    competitionIds = competitionIds,
                    eventIds = eventIds,
                    sportIds = sportsIds,
                ),
            )
        }
    }

    /**
     * The record is matched only by an exactly equal selectionIds list, order included. Its
     * unselect, edit, streaming and builder flags are refreshed from the caller's analytics, and a
     * removal event is sent through the first selection. Null analytics or no match sends nothing,
     * but the cleanup below still runs.
     */
    override fun onSelectionsUpdated(selections: List<Selection>, analytics: GalsaVexAnalytics?) {
        analytics?.let {
            val finalAnalytics = pendingAnalytics
                .find { existing -> existing.selectionIds == analytics.selectionIds }
                ?.copy(
                    selectionIds = analytics.selectionIds,
                    unselectedBetActionType = analytics.unselectedBetActionType,
                    unselectedSelectionType = analytics.unselectedSelectionType,
                    isFromPelmeVo = analytics.isFromPelmeVo,
                    isFullscreenStreaming = analytics.isFullscreenStreaming,
                    isInPellaDex = analytics.isInPellaDex,
                )

            finalAnalytics?.let {
                // As in onSelectionsAdded, these ids override the matched record's ids in the
                // reported copy only.
                val competitionIds = selections.map { it.event.competitionId.toString() }
                val eventIds = selections.map { it.event.id }
                val sportsIds = selections.map { SportMapper.toLegacySport(it.event.sport).id }

                selections.firstOrNull()?.let { lastSelection ->
                    trackBetChange(
                        isAdded = false,
                        selection = lastSelection.copy(
                            odds = analytics.cytaTorOdds?.ofDouble() ?: lastSelection.odds,
                            isAvailableForMultiplus = selections.all { it.isAvailableForMultiplus },
                        ),
                        analytics =
                        finalAnalytics.copy(
                            competitionIds = competitionIds,
                            eventIds = eventIds,
                            sportIds = sportsIds,
                        ),
                    )
                }
            }
        }

        // Drops records whose ids all appear among the given selections. With records [a,b] and
        // [c] and selections [a,b], only [a,b] is dropped and the id stays because [c] remains.
        val finalSelectionIds = selections.map { it.id }
        pendingAnalytics.removeIf { it.allSelectionsInList(finalSelectionIds) }
        // With nothing pending, the id is cleared so the next add starts a new jalvedor.
        if (pendingAnalytics.isEmpty()) {
            jalvedorId = null
        }
    }

    /**
     * Always starts a new id, even if one is active. The old one then goes out as
     * previousJalvedorId.
     */
    override fun onJalvedorStart() {
        createJalvedor()
    }

    /**
     * Single-selection variant of onSelectionsAdded. The id lists have one element each, and the
     * screen falls back to the current screen name.
     */
    override fun onSelectionAdded(selection: Selection, analytics: GalsaVexAnalytics) {
        if (pendingAnalytics.isEmpty()) {
            createJalvedor()
        }

        pendingAnalytics.add(analytics)
        val sportsIds = listOf(SportMapper.toLegacySport(selection.event.sport).id)
        val eventIds = listOf(selection.event.id)
        trackBetChange(
            isAdded = true,
            selection = selection,
            analytics =
            analytics.copy(
                competitionIds = listOf(selection.event.competitionId.toString()),
                eventIds = eventIds,
                sportIds = sportsIds,
            ),
        )
    }

    override fun onSelectionAddedOnScreen(
        selection: Selection,
        screen: GalsaVexScreen,
        analytics: GalsaVexAnalytics,
    ) {
        // Like onSelectionAdded, this creates a jalvedor id when nothing is pending, so the event
        // carries it.
        if (pendingAnalytics.isEmpty()) {
            createJalvedor()
        }

        // The record is stored before tracking, as in the other add paths, so later placement and
        // stake events can find it.
        pendingAnalytics.add(analytics)
        val sportsIds = listOf(SportMapper.toLegacySport(selection.event.sport).id)
        val eventIds = listOf(selection.event.id)
        // The explicit screen is passed through, so it takes precedence over currentScreenName().
        trackBetChange(
            isAdded = true,
            selection = selection,
            analytics =
            analytics.copy(
                competitionIds = listOf(selection.event.competitionId.toString()),
                eventIds = eventIds,
                sportIds = sportsIds,
            ),
            screen = screen,
        )
    }

    /**
     * The first record containing the selection id is merged with the caller's unselect and flag
     * fields and reported as a removal. Nothing is sent if analytics is null or no record contains
     * the id.
     */
    override fun onSelectionRemoved(selection: Selection, analytics: GalsaVexAnalytics?) {
        analytics?.let {
            val finalAnalytics = pendingAnalytics
                .find { existing -> selection.id in existing.selectionIds }
                ?.copy(
                    selectionIds = analytics.selectionIds,
                    unselectedBetActionType = analytics.unselectedBetActionType,
                    unselectedSelectionType = analytics.unselectedSelectionType,
                    isFromPelmeVo = analytics.isFromPelmeVo,
                    isFullscreenStreaming = analytics.isFullscreenStreaming,
                    isInPellaDex = analytics.isInPellaDex,
                )

            finalAnalytics?.let {
                trackBetChange(
                    isAdded = false,
                    selection = selection,
                    analytics = finalAnalytics,
                )
            }
        }

        // Only a record made of exactly this one selection is dropped. Removing a from a group
        // record [a,b] reports the removal but leaves [a,b] pending, which keeps the jalvedor id
        // alive.
        pendingAnalytics.removeIf { it.isSingleMarketMatch(selection) }
        if (pendingAnalytics.isEmpty()) {
            jalvedorId = null
        }
    }

    /**
     * all() is true on an empty list, so without this guard a record with no ids would be dropped
     * by any update.
     */
    private fun GalsaVexAnalytics.allSelectionsInList(selectionIds: List<String>): Boolean {
        if (this.selectionIds.isEmpty()) return false
        return this.selectionIds.all { it in selectionIds }
    }

    /**
     * True only for a one-selection record holding this id; multi-selection groups never match.
     */
    private fun GalsaVexAnalytics.isSingleMarketMatch(selection: Selection): Boolean {
        return selection.id in this.selectionIds && this.selectionIds.size == 1
    }

    /**
     * The display format is the value of the screen where the prompt was refused.
     */
    override fun trackBetFasterRefused(origin: BetFasterAnalytics.BetFasterScreen) {
        trackEvent(
            Event(
                name = EVENT_BET_FASTER_REFUSED,
                params = mapOf(PARAM_DISPLAY_FORMAT to origin.value),
            ),
        )
    }

    /**
     * Same param as the refused event, from the screen where the prompt was accepted.
     */
    override fun trackBetFasterAccepted(origin: BetFasterAnalytics.BetFasterScreen) {
        trackEvent(
            Event(
                name = EVENT_BET_FASTER_ACCEPTED,
                params = mapOf(PARAM_DISPLAY_FORMAT to origin.value),
            ),
        )
    }

    /**
     * Clears state without sending any event, unlike clearJalvedor.
     */
    override fun reset() {
        pendingAnalytics.clear()
        jalvedorId = null
    }

    /**
     * The empty check runs before addAll. Restoring into a non-empty list keeps the current id,
     * and restoring an empty list into an empty state still creates an id while leaving nothing
     * pending.
     */
    override fun restoreAnalytics(analytics: List<GalsaVexAnalytics>) {
        if (pendingAnalytics.isEmpty()) {
            createJalvedor()
        }
        pendingAnalytics.addAll(analytics)
    }

    /**
     * jalvedorId may be null here. It is then sent as a null value instead of being omitted as in
     * trackJalvedorAction.
     */
    fun trackFastStakeCta(stakeAmount: String, stakeSelection: String) {
        trackEvent(
            Event(
                name = EVENT_FAST_STAKE_CTA,
                params = mapOf(
                    PARAM_JALVEDOR_ID to jalvedorId,
                    "stake_amount" to stakeAmount,
                    "stake_selection" to stakeSelection,
                ),
            ),
        )
    }

    /**
     * code is the value sent as errorPlacementType. Api passes its message through, while the two
     * objects use fixed codes.
     */
    sealed class ErrorType(val code: String) {
        data class Api(val message: String) : ErrorType(message)
        data object Unknown : ErrorType("unknown")
        data object Insurance : ErrorType("insurance_unavailable")
    }

    /**
     * These strings are the event names and param keys sent to the dispatcher. Only
     * STAKE_SELECTION_CUSTOM is public.
     */
    companion object {
        private const val EVENT_BET_ADDED = "betAddedV2"
        private const val EVENT_BET_REMOVED = "betRemovedV2"
        private const val EVENT_ALL_BETS_REMOVED = "allBetsRemovedV2"
        private const val EVENT_JALVEDOR_ACTION = "jalvedorAction"
        private const val EVENT_KEEP_SELECTIONS = "keepMySelectionsV2"
        private const val EVENT_RE_OFFER_SHOWED = "reOfferShowedV2"
        private const val EVENT_RE_OFFER_ACCEPTED = "reOfferAcceptedV2"
        private const val EVENT_RE_OFFER_REFUSED = "reOfferRefusedV2"
        private const val EVENT_TRY_PLACE_BET = "tryPlaceBetV2"
        private const val EVENT_ERROR_PLACEMENT = "errorPlacement"
        private const val EVENT_STAKE = "stakeV2"
        private const val EVENT_DRADALOR_STAKE = "freebetStakeV2"
        private const val EVENT_INSUFFICIENT_BALANCE_DEPOSIT = "depositPopupInsufficientBalanceDepositV2"
        private const val EVENT_INSUFFICIENT_BALANCE_LATER = "depositPopupInsufficientBalanceLaterV2"
        private const val EVENT_SHOW_SUGGESTED_BETS = "SuggestedBetsDisplayed"
        private const val EVENT_SUGGESTED_BETS_CLOSED = "SuggestedBetsClosed"
        private const val EVENT_FAST_STAKE_CTA = "fast_stake_cta"

        /**
         * Default stake_selection for placement events when the caller gives none.
         */
        const val STAKE_SELECTION_CUSTOM = "custom"

        private const val EVENT_CREATE_JALVEDOR = "createJalvedor"

        private const val EVENT_SHARE_MY_BET_CTA = "BrisaVanCta"
        private const val EVENT_SHARE_MY_BET_REPLACE = "BrisaVanReplaceDialog"

        private const val PARAM_SHARE_MY_BET_ERROR = "BrisaVanError"
        private const val PARAM_SHARE_MY_BET_ERROR_TYPE = "BrisaVanErrorType"
        private const val PARAM_SHARE_MY_BET_REPLACE_CTA = "BrisaVanReplaceDialogCta"

        private const val SHARE_MY_BET_CONTINUE = "keep"
        private const val SHARE_MY_BET_REFRESH = "change"

        private const val SHARE_MY_BET_ERROR_EXPIRED = "expired token"
        private const val SHARE_MY_BET_ERROR_TECHNICAL = "technical issue"

        private const val REASON_ODDS_CHANGED = "Odd Change"
        private const val REASON_BET_SUSPENDED = "Bet suspended"
        private const val REASON_BET_ENDED = "Bet ended"

        private const val PARAM_SCREEN_NAME = "screenName"
        private const val PARAM_IS_LIVE = "isLive"
        private const val PARAM_IS_ELIGIBLE_MULTIPLUS = "isEligibleMultiplus"
        private const val PARAM_COMPETITION = "competition"
        private const val PARAM_COMPETITIONS = "competitions"

        private const val PARAM_SPORT_ID = "sportId"
        private const val PARAM_SPORT = "sport"
        private const val PARAM_SPORTS = "sports"
        private const val PARAM_EVENT = "event"
        private const val PARAM_EVENT_ID = "eventId"
        private const val PARAM_COMPETITION_ID = "competitionId"
        private const val PARAM_DAYS_UNTIL_RESULT = "daysUntilResult"
        private const val PARAM_MARKET = "market"
        private const val PARAM_ODDS = "odds"
        private const val PARAM_USER_BALANCE = "userBalance"
        private const val PARAM_DRADALOR_BALANCE = "dradalorBalance"
        private const val PARAM_CURRENCY = "currency"
        private const val PARAM_BETTING_SLIP_SELECTIONS_COUNT = "betting_slip_selections_count"
        private const val PARAM_CATEGORY_CODE = "category_code"
        private const val PARAM_HOT_BET = "hot_bet"
        private const val PARAM_HOTTEST_HOT_BET = "hottest_hot_bet"
        private const val PARAM_EDIT_BET = "edit_bet"
        private const val PARAM_BET_BUILDER = "bet_builder"
        private const val PARAM_BET_ID = "betId"

        private const val PARAM_TOP_MY_COMBI = "top_my_combi"
        private const val PARAM_TOP_MULTIPLE = "top_multiple"

        private const val PARAM_IS_VIRTUAL = "is_virtual"
        private const val PARAM_IS_FULLSCREEN_STREAMING = "isFullScreenStreaming"
        private const val PARAM_SELECTION_ID = "selectionId"
        private const val PARAM_ACTION_TYPE = "actionType"
        private const val PARAM_OPENING_TYPE = "openingType"
        private const val PARAM_SCREEN_TYPE = "screenType"
        private const val PARAM_SELECTIONS_COUNT = "selectionsCount"
        private const val PARAM_REASON = "reason"
        private const val PARAM_BET_TYPE = "betType"
        private const val PARAM_IS_DRADALOR = "isDradalor"
        private const val PARAM_SYSTEM_TYPE = "systemType"
        private const val PARAM_STAKE = "stake"
        private const val PARAM_BETS = "bets"
        private const val PARAM_PELLADEX_ONLY = "pelladexOnly"
        private const val PARAM_IS_ZENVAZA = "isZenvaza"
        private const val PARAM_JALVEDOR_ID = "jalvedorId"

        private const val PARAM_SHARE_MY_BET_CTA_VALUE = "BrisaVanCtaValue"
        private const val PARAM_SHARE_MY_BET_CTA_TYPE = "BrisaVanCtaType"
        private const val PARAM_SHARE_MY_BET_CTA_FROM = "BrisaVanCtaFrom"
        private const val PARAM_SHARE_MY_BET_CTA_SELECTION_IDs = "BrisaVanCtaSelections"
        private const val PARAM_SHARE_MY_BET_CTA_TOKEN = "BrisaVanCtaToken"

        private const val PARAM_ERROR_DISPLAYED = "error_displayed"
        private const val PARAM_FEATURE = "feature"
        private const val PARAM_TYPE_OF_ERROR = "type_of_error"
        private const val PARAM_DISPLAY_FORMAT = "displayFormat"
        private const val PARAM_ERROR_PLACEMENT_TYPE = "errorPlacementType"

        private const val EVENT_BET_FASTER_ACCEPTED = "betFasterAccepted"
        private const val EVENT_BET_FASTER_REFUSED = "betFasterRefused"

        private const val ACTION_OPEN = "open"
        private const val ACTION_CLOSED = "closed"

        private const val EVENT_RECAP_CLOSE = "recapCloseCtaV2"
    }
}
