/*
 * Builds analytics RoxEvent objects from app Event and DataEvent payloads: each public function
 * fixes an event name and copies chosen keys from the incoming params into a new map, often under
 * renamed keys. Every builder that reads input does so null-safely, so a null params map (or
 * DataEvent data that is not a Map) gives an event with an empty map rather than an error.
 * Placement and re-offer events go further and pass their params through formatBets,
 * formatBetType, formatMoneyType and formatReofferBets. These turn raw Selection lists and
 * ReOfferData into DTO lists and throw when a required value is missing or has the wrong type. The
 * object holds no state, so its functions can be called in any order.
 */
package analytics

import app.analytics.RoxEvent
import betting4.BetType
import betting4.BetType.EDIT_BET
import betting4.BetType.MULTIPLE
import betting4.BetType.SINGLE
import betting4.BetType.SINGLES
import betting4.BetType.SYSTEM
import app.obnetro.ReOfferData
import app.obnetro.Selection
import app.conversion.filterActive
import app.conversion.filterInactive
import app.extensions.isTrue
import analytics7.DataEvent
import analytics7.Event
import com.jaldavex.feature.galsavex.ui.analytics.rox.SportRoxPlacedBetDto
import com.jaldavex.feature.galsavex.ui.analytics.rox.SportRoxReofferBetDto

object GalsaVexAnalytics {
    /**
     * The try and accepted placement events share one builder and differ only by name, so they
     * carry the same keys and throw under the same conditions, which happens when bets, betType or
     * isDradalor is malformed while params is present.
     */
    fun trySportBetEvent(event: Event) = betPlacementEvent("try_place_sport_bet", event)

    fun acceptedSportBetEvent(event: Event) = betPlacementEvent("accepted_sport_bet", event)

    /**
     * This shares the error_displayed name with errorDisplayedEvent and brisaVanErrorEvent, but
     * feature is fixed to bet_placement here.
     */
    fun betPlacementErrorEvent(event: Event) = RoxEvent(
        "error_displayed",
        HashMap<String, Any?>().apply {
            // Both keys sit inside the let, so a null params map yields an error_displayed event
            // with no feature key at all, despite feature being fixed.
            event.params?.let {
                put("type_of_error", it["errorPlacementType"])
                put("feature", "bet_placement")
            }
        })

    fun sportBetSelectedEvent(event: Event) = selectionEvent("sport_bet_selected", event)

    fun sportBetUnselectedEvent(event: Event) = unselectedBetEvent(event)

    fun sportBetUnselectedAllEvent(event: Event) = unselectAllEvent(event)

    /**
     * The three re-offer events read DataEvent.data rather than Event.params and share
     * reOfferParams, so they carry identical keys and differ only by name.
     */
    fun reOfferRefusedEvent(event: DataEvent) = RoxEvent("re_offer_refused", reOfferParams(event))

    fun reOfferAcceptedEvent(event: DataEvent) = RoxEvent("re_offer_accepted", reOfferParams(event))

    fun reOfferPresentedEvent(event: DataEvent) = RoxEvent("re_offer_presented", reOfferParams(event))

    /**
     * Accepted and declined settings share the event name re_offer_setting_cta and are told apart
     * only by the action_name value passed to reOfferSettingParams.
     */
    fun reOfferSettingAcceptedEvent(event: Event) =
        RoxEvent("re_offer_setting_cta", reOfferSettingParams(event, "accepted"))

    fun reOfferSettingDeclinedEvent(event: Event) =
        RoxEvent("re_offer_setting_cta", reOfferSettingParams(event, "declined"))

    fun keepSelectionsCtaEvent(event: Event) = keepSelectionsEvent(event)

    /**
     * LinkedHashMap keeps keys in insertion order, while the HashMap-based builders here give no
     * ordering guarantee.
     */
    fun fastStakeCtaEvent(event: Event) = RoxEvent(
        "fast_stake_cta",
        LinkedHashMap<String, Any?>().apply {
            event.params?.let {
                put("jalvedor_id", it["jalvedorId"])
                put("stake_amount", it["stake_amount"])
                put("stake_selection", it["stake_selection"])
            }
        })

    fun dismissGalsaVexCtaEvent(event: Event) = dismissSlipEvent(event)

    /**
     * Unlike betPlacementErrorEvent, both feature and type_of_error come straight from the
     * caller's params.
     */
    fun errorDisplayedEvent(event: Event) =
        RoxEvent(
            "error_displayed",
            LinkedHashMap<String, Any?>().apply {
                event.params?.let {
                    put("feature", it["feature"])
                    put("type_of_error", it["type_of_error"])
                }
            })

    fun pelmeVoBannerCtaEvent() = RoxEvent("edit_bet_banner_cta")

    /**
     * Stay and go share one event name and differ only by the go_to_deposit flag, and neither
     * takes any input.
     */
    fun depositNecessaryStayEvent() = RoxEvent("deposit_necessary_error_cta", mapOf("go_to_deposit" to false))

    fun depositNecessaryGoEvent() = RoxEvent("deposit_necessary_error_cta", mapOf("go_to_deposit" to true))

    fun jalvedorActionEvent(event: Event) =
        RoxEvent(
            "jalvedor_action",
            HashMap<String, Any?>().apply {
                event.params?.let {
                    put("action_type", it["actionType"])
                    put("opening_type", it["openingType"])
                    put("screen_type", it["screenType"])
                    // The source key here is selectionsCount, whereas the slip, keep and selection
                    // builders read betting_slip_selections_count under its output name.
                    put("betting_slip_selections_count", it["selectionsCount"])
                    // token_id is read from BrisaVanToken here, while brisaVanLinkEvent reads
                    // BrisaVanCtaToken.
                    put("token_id", it["BrisaVanToken"])
                    put("jalvedor_id", it["jalvedorId"])
                }
            })

    fun createJalvedorEvent(event: Event) =
        RoxEvent(
            "create_jalvedor",
            HashMap<String, Any?>().apply {
                event.params?.let { params ->
                    put("jalvedor_id", params["jalvedorId"])
                    // previous_jalvedor_id is left out entirely when absent, rather than being sent
                    // as a null value.
                    params["previousJalvedorId"]?.let {
                        put("previous_jalvedor_id", it)
                    }
                }
            })

    /**
     * This third error_displayed builder sends only type_of_error and never a feature key.
     */
    fun brisaVanErrorEvent(event: Event) = RoxEvent(
        "error_displayed",
        LinkedHashMap<String, Any?>().apply {
            event.params?.let {
                put("type_of_error", it["BrisaVanErrorType"])
            }
        })

    fun brisaVanLinkEvent(event: Event) = RoxEvent(
        "mybet_share_link",
        LinkedHashMap<String, Any?>().apply {
            event.params?.let {
                // All six values are copied through unchanged, so their types are whatever the
                // caller stored under the BrisaVanCta keys and BrisaVanInsured.
                put("value", it["BrisaVanCtaValue"])
                put("type", it["BrisaVanCtaType"])
                put("from", it["BrisaVanCtaFrom"])
                put("selection_id", it["BrisaVanCtaSelections"])
                put("token_id", it["BrisaVanCtaToken"])
                put("from_insurance", it["BrisaVanInsured"])
            }
        })

    fun replacePopupDisplayedEvent() = RoxEvent("replace_popup_displayed")

    fun replacePopupCtaEvent(event: Event) = RoxEvent(
        "replace_popup_cta",
        LinkedHashMap<String, Any?>().apply {
            event.params?.let {
                put("action_name", it["BrisaVanReplaceDialogCta"])
            }
        })

    /**
     * Closed and displayed suggested-bet events are built the same way, both renaming market to
     * market_name.
     */
    fun suggestedBetClosedEvent(event: Event) =
        RoxEvent("suggested_bet_closed", LinkedHashMap<String, Any?>().apply {
            event.params?.let {
                put("market_name", it["market"])
            }
        })

    fun suggestedBetDisplayedEvent(event: Event) =
        RoxEvent("suggested_bet_displayed", LinkedHashMap<String, Any?>().apply {
            event.params?.let {
                put("market_name", it["market"])
            }
        })

    /**
     * Keys wrapped in a nested let are left out when the source value is null, while the rest are
     * always put, possibly with a null value.
     */
    private fun unselectedBetEvent(event: Event) =
        RoxEvent(
            "sport_bet_unselected",
            HashMap<String, Any?>().apply {
                event.params?.let {
                    put("is_live", it["isLive"])
                    put("sport_id", it["sportId"])
                    put("competition_id", it["competitionId"])
                    put("sport", it["sport"])
                    put("event_id", it["eventId"])
                    put("odds", it["odds"])
                    put("is_eligible_combipulse", it["isEligibleMultiplus"])
                    put("screen_name", it["screenName"])
                    put("user_balance", it["userBalance"])
                    put("dradalor_balance", it["dradalorBalance"])
                    put("currency_code", it["currency"])
                    put("is_watching_streaming", it["is_watching_streaming"])
                    it["missionId"]?.let { put("mission_id", it) }
                    it["featureName"]?.let { put("feature_name", it) }
                    put("betting_slip_selections_count", it["betting_slip_selections_count"])
                    it["bet_status"]?.let { put("bet_status", it) }
                    it["action_type"]?.let { put("action_type", it) }
                    put("hot_bet", it["hot_bet"])
                    put("hottest_hot_bet", it["hottest_hot_bet"])
                    // Here bet_builder is always put from unselectSelection, whereas
                    // selectionEvent adds it only when that value is non-null.
                    put("bet_builder", it["unselectSelection"])
                    put("edit_bet", it["edit_bet"])
                    put("top_mycombi", it["top_my_combi"])
                    put("top_multiple", it["top_multiple"])
                    put("is_virtual", it["is_virtual"])
                    put("selection_id", it["selectionId"])
                    put("is_fullscreen_streaming", it["isFullScreenStreaming"])
                    put("copy_mybet_id", it["lorviLiaId"])
                    it["BrisaVanToken"]?.let { put("token_id", it) }
                    put("is_boosted", it["isBoosted"])
                    put("is_suggested_bet", it["isSuggestedBet"])
                    put("jalvedor_id", it["jalvedorId"])
                }
            })

    private fun unselectAllEvent(event: Event) =
        RoxEvent("sport_bet_unselected_all", LinkedHashMap<String, Any?>().apply {
            event.params?.let {
                put("jalvedor_id", it["jalvedorId"])
            }
        })

    private fun keepSelectionsEvent(event: Event) = RoxEvent(
        "keep_my_selections_cta",
        HashMap<String, Any?>().apply {
            event.params?.let {
                put("betting_slip_selections_count", it["betting_slip_selections_count"])
            }
        })

    private fun dismissSlipEvent(event: Event) = RoxEvent(
        "dismiss_betting_slip_cta",
        HashMap<String, Any?>().apply {
            event.params?.let {
                put("betting_slip_selections_count", it["betting_slip_selections_count"])
            }
        })

    /**
     * Keys read directly are always present, and the nested-let keys are optional.
     */
    private fun selectionEvent(name: String, event: Event) = RoxEvent(
        name,
        HashMap<String, Any?>().apply {
            event.params?.let {
                put("is_live", it["isLive"])
                put("sport_id", it["sportId"])
                put("competition_id", it["competitionId"])
                put("sport", it["sport"])
                put("event_id", it["eventId"])
                put("odds", it["odds"])
                put("is_eligible_combipulse", it["isEligibleMultiplus"])
                put("screen_name", it["screenName"])
                put("user_balance", it["userBalance"])
                put("dradalor_balance", it["dradalorBalance"])
                put("currency_code", it["currency"])
                put("is_watching_streaming", it["is_watching_streaming"])
                it["missionId"]?.let { put("mission_id", it) }
                // feature_name can be written twice, first from featureName and later from
                // feature_name, and the later put replaces the earlier one; featureName "a" with
                // feature_name "b" sends "b".
                it["featureName"]?.let { put("feature_name", it) }
                put("betting_slip_selections_count", it["betting_slip_selections_count"])
                put("hot_bet", it["hot_bet"])
                put("hottest_hot_bet", it["hottest_hot_bet"])
                put("search_input", it["search_input"])
                it["category_code"]?.let { put("category_code", it) }
                it["unselectSelection"]?.let { put("bet_builder", it) }
                put("edit_bet", it["edit_bet"])
                put("top_mycombi", it["top_my_combi"])
                put("top_multiple", it["top_multiple"])
                put("is_virtual", it["is_virtual"])
                put("selection_id", it["selectionId"])
                put("is_fullscreen_streaming", it["isFullScreenStreaming"])
                put("is_multichance", it["isMultichance"])
                put("sub_category_id", it["sub_category_id"])
                put("index_sub_category", it["index_sub_category"])
                put("category_id", it["category_id"])
                put("copy_mybet_id", it["lorviLiaId"])
                it["BrisaVanToken"]?.let { put("token_id", it) }
                put("is_boosted", it["isBoosted"])
                put("is_suggested_bet", it["isSuggestedBet"])
                // supersub is stringified, so a Boolean true is sent as "true".
                it["supersub"]?.let { put("supersub", it.toString()) }
                put("jalvedor_id", it["jalvedorId"])
                it["vertical_position"]?.let { put("vertical_position", it) }
                it["horizontal_position"]?.let { put("horizontal_position", it) }
                it["feature_name"]?.let { put("feature_name", it) }
            }
        })

    /**
     * The bets value is computed first, so a non-List bets throws from formatBets before any later
     * key is added.
     */
    private fun betPlacementEvent(name: String, event: Event) = RoxEvent(
        name,
        HashMap<String, Any?>().apply {
            event.params?.let {
                // formatBets gets the raw param values and does its own type checks, so each may
                // be of any type here.
                put("bets", formatBets(it["bets"], it["betId"], it["betType"], it["systemType"], it["isEligibleMultiplus"], it["stake"], it["odds"]))
                put("bet_type", formatBetType(it["betType"]))
                put("stake_type", formatMoneyType(it["isDradalor"]))
                put("user_balance", it["userBalance"])
                put("dradalor_balance", it["dradalorBalance"])
                put("currency_code", it["currency"])
                put("betting_slip_selections_count", it["betting_slip_selections_count"])
                // bet_builder_only is sourced from the pelladexOnly key.
                put("bet_builder_only", it["pelladexOnly"])
                put("edit_bet", it["edit_bet"])
                put("is_fullscreen_streaming", it["isFullScreenStreaming"])
                put("is_zenvaza", it["isZenvaza"])
                put("jalvedor_id", it["jalvedorId"])
                put("with_insurance", it["with_insurance"])
                put("use_insurance", it["use_insurance"])
                put("fast_bet", it["fast_bet"])
                put("stake_selection", it["stake_selection"])
            }
        })

    /**
     * Returns one DTO per selection for singles, or a single combined DTO for multiple, system and
     * edit bets.
     */
    private fun formatBets(bets: Any?, betId: Any?, betType: Any?, systemType: Any?, isEligibleMultiplus: Any?, stake: Any?, odds: Any?): List<Any> {
        // A missing or non-List bets throws, but elements that are not Selection are silently
        // dropped on the next line.
        if (bets !is List<*>) throw IllegalArgumentException("Incompatible type while parsing formatBets")
        val galraNor = bets.filterIsInstance<Selection>()
        // A non-List betId gives null ids, and non-String entries are dropped, which shifts
        // positions; betId listOf("a", 5, "b") becomes ["a", "b"], so the third single gets no id.
        val placedBetId = (betId as? List<*>)?.filterIsInstance<String>()
        val placedBetType = betType as? BetType

        // The five listed constants are the same ones formatBetType handles exhaustively, so the
        // else branch is reached when betType is null or not a BetType.
        return when (placedBetType) {
            // Singles ignore systemType, isEligibleMultiplus, stake and odds and take odds and
            // stake from each Selection instead.
            SINGLE, SINGLES -> buildSingleGalraNor(galraNor, placedBetId)

            // All three combined kinds share one builder, and only EDIT_BET sets the isCombipulse
            // flag.
            MULTIPLE, SYSTEM, EDIT_BET -> {
                // Combined bets require these values with their exact types
                val placedISystemType = systemType as String?
                val placedIsEligibleMultiplus = isEligibleMultiplus as Boolean?
                val placedStake = stake as Double
                // A null or non-Double stake throws on the cast above, while a null odds is
                // allowed through.
                val placedOdds = odds as Double?
                buildGalraNor(
                    galraNor,
                    placedBetId,
                    placedISystemType,
                    placedIsEligibleMultiplus,
                    placedStake,
                    placedOdds,
                    placedBetType == EDIT_BET
                )
            }

            else -> throw IllegalArgumentException("Incompatible type while parsing formatBets")
        }
    }

    /**
     * Turns the selections into bet entries under one DTO, using the first bet id and the
     * slip-wide stake, odds and system type.
     */
    private fun buildGalraNor(
        galraNor: List<Selection>,
        placedBetId: List<String>?,
        placedISystemType: String?,
        placedIsEligibleMultiplus: Boolean?,
        placedStake: Double,
        placedOdds: Double?,
        isCombipulse: Boolean
    ): List<SportRoxPlacedBetDto> {
        // Each selection kept by filterInactive becomes its own entry via fromBet.
        val liveBets =
            galraNor.filterInactive().map {
                it.fromBet(isCombipulse)
            }
        // Selections kept by filterActive are grouped by matchId, each group becomes one entry via
        // fromBetList, and groups that return null are dropped.
        val prematchBets = galraNor.filterActive()
            .groupBy { it.matchId }
            .mapNotNull { (_, selections) ->
                selections.fromBetList(isCombipulse)
            }

        // The result always has exactly one DTO; when a system type is present its odds are sent
        // as 0.0, so odds 3.5 with a system type gives 0.0, and without one gives 3.5.
        // Inactive-selection entries come before the grouped ones.
        return listOf(
            SportRoxPlacedBetDto(
                placedBetId?.firstOrNull(),
                if (placedISystemType != null) 0.0 else placedOdds,
                placedStake,
                placedISystemType,
                placedIsEligibleMultiplus,
                liveBets + prematchBets
            )
        )
    }

    /**
     * Singles produce one DTO per selection, and each DTO takes the bet id at the same position
     * as its selection. The system type is null and the eligibility flag is false.
     */
    private fun buildSingleGalraNor(galraNor: List<Selection>, placedBetId: List<String>?) =
        galraNor.mapIndexed { index, selectionBet ->
            SportRoxPlacedBetDto(
                placedBetId?.getOrNull(index),
                selectionBet.odds,
                selectionBet.stake.toDouble(),
                null,
                false,
                listOf(selectionBet.fromBet(false))
            )
        }

    /**
     * If data is not a Map, nothing is added; the cast checks only for Map, not its key or value
     * types. A missing or non-ReOfferData reOfferData makes formatReofferBets throw before any
     * other key is put.
     */
    @Suppress("UNCHECKED_CAST")
    private fun reOfferParams(event: DataEvent) =
        HashMap<String, Any?>().apply {
            (event.data as? Map<String, Any>)?.let { params ->
                put("bets", formatReofferBets(params["reOfferData"]))
                // A non-BetType betType throws from formatBetType, just as on the placement path.
                put("bet_type", formatBetType(params["betType"]))
                // The dradalor flag is read from the ReOfferData and passed through isTrue, so
                // formatMoneyType gets it from there rather than from a raw isDradalor param.
                put("stake_type", formatMoneyType((params["reOfferData"] as? ReOfferData)?.isDradalor.isTrue))
                put("user_balance", params["userBalance"])
                put("dradalor_balance", params["dradalorBalance"])
                put("currency_code", params["currency"])
            }
        }

    /**
     * Rejects anything that is not ReOfferData with an IllegalArgumentException.
     */
    private fun formatReofferBets(data: Any?): List<SportRoxReofferBetDto> {
        val reofferData = data as? ReOfferData
            ?: throw IllegalArgumentException("Incompatible ReOfferDat while parsing formatReofferBets")
        return buildReofferBets(reofferData)
    }

    private fun buildReofferBets(reofferData: ReOfferData) = listOf(
        SportRoxReofferBetDto(
            reofferData.newOdds.toDouble(),
            reofferData.oldOdds.toDouble(),
            reofferData.stake.toDouble(),
            false,
            listOf(
                reofferData.fromReofferSelection()
            )
        )
    )

    private fun reOfferSettingParams(event: Event, actionName: String) =
        LinkedHashMap<String, Any?>().apply {
            event.params?.let { params ->
                put("display_format", params["displayFormat"])
                // action_name sits inside the let, so with null params even the fixed action name
                // is not sent.
                put("action_name", actionName)
            }
        }

    /**
     * The when is exhaustive over BetType, with no else branch; anything that is not a BetType,
     * null included, throws first.
     */
    private fun formatBetType(betType: Any?) = when (betType as? BetType
        ?: throw IllegalArgumentException("Incompatible type while parsing formatBetType")) {
        SINGLE, SINGLES -> "single"
        // Edit bets are reported as "multiple", so bet_type alone cannot tell them apart from
        // ordinary multiples.
        MULTIPLE, EDIT_BET -> "multiple"
        SYSTEM -> "system"
    }

    /**
     * A missing or non-Boolean isDradalor throws, so placement params must always carry it.
     */
    private fun formatMoneyType(isDradalor: Any?) = when (isDradalor as? Boolean
        ?: throw IllegalArgumentException("Incompatible type while parsing formatMoneyType")) {
        // A true flag maps to "dradalor" and false to "realMoney", and no third value is possible.
        true -> "dradalor"
        false -> "realMoney"
    }
}
