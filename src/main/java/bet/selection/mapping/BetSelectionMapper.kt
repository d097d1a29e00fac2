/*
 * Converts an app-side BetSelection into betting4 models: a MyCombi group and a list of Selection
 * items. toBetModels gives one Selection for a plain bet, or one per combo selection. Each of
 * those Selection items shares the Event built by toBetDetails, and toOutcomeStatus maps its
 * result onto the betting4 status enum. The class keeps no state, so its methods can be called in
 * any order.
 */
package bet.selection.mapping

import app.bet.BetResult
import app.bet.BetSelection
import betting4.BetResult as BetOutcomeStatus
import betting4.Event
import betting4.MyCombi
import betting4.MyCombiStatus
import betting4.Selection
import betting4.SelectionStatus
import betting4.ofDouble
import app.match2.toSport

class BetSelectionMapper {

    /**
     * The match id is turned into its string form, and a null eventDate becomes 0L instead of a
     * timestamp.
     */
    private fun BetSelection.toBetDetails(): Event {
        return Event(
            id = selectionInfos.matchId.toString(),
            isLive = isLive,
            sport = selectionInfos.sport.toSport(),
            competitionId = selectionInfos.competitionId,
            name = selectionInfos.eventName,
            date = selectionInfos.eventDate?.time ?: 0L,
            isVirtualSport = selectionInfos.isVirtualSport,
        )
    }

    /**
     * Lost is matched with is, so any Lost instance maps to LOST. Voided maps to CANCELED, so both
     * results give the same outcome status.
     */
    private fun toOutcomeStatus(betResult: BetResult): BetOutcomeStatus = when (betResult) {
        is BetResult.Lost -> BetOutcomeStatus.LOST
        BetResult.Won -> BetOutcomeStatus.WON
        BetResult.Canceled -> BetOutcomeStatus.CANCELED
        BetResult.NotSet -> BetOutcomeStatus.NOT_SET
        BetResult.Voided -> BetOutcomeStatus.CANCELED
    }

    /**
     * Only combo selections still NotSet go into selectionIds, so a bet with no combo selections
     * gives an empty list. The status is always MyCombiValid.
     */
    fun toBetGroup(betSelection: BetSelection): MyCombi =
        MyCombi(
            eventId = betSelection.selectionInfos.matchId.toString(),
            isLive = betSelection.isLive,
            odds = betSelection.marketSelection.odds.toDouble().ofDouble(),
            status = MyCombiStatus.MyCombiValid,
            selectionIds = betSelection.comboSelections.filter { it.result == BetResult.NotSet }
                .map { it.selectionId },
        )

    /**
     * With no combo selections, the bet becomes one Selection keyed by selectionInfos.id.
     * Otherwise each combo selection reuses the parent's marketSelection odds and is marked
     * isAvailableForMyCombi = true.
     */
    fun toBetModels(betSelection: BetSelection): List<Selection> =
        if (betSelection.comboSelections.isEmpty())
            listOf(
                Selection(
                    id = betSelection.selectionInfos.id.toString(),
                    odds = betSelection.marketSelection.odds.toDouble().ofDouble(),
                    event = betSelection.toBetDetails(),
                    selectionName = betSelection.marketSelection.selectionLabel,
                    marketName = betSelection.marketSelection.marketLabel,
                    marketId = betSelection.marketSelection.marketId,
                    status = SelectionStatus.VALID,
                    isAvailableForMultiplus = betSelection.selectionInfos.isMultiBoostEligible,
                    result = toOutcomeStatus(betSelection.result),
                )
            )
        else betSelection.comboSelections.map { comboSelection ->
            Selection(
                id = comboSelection.selectionId,
                odds = betSelection.marketSelection.odds.toDouble().ofDouble(),
                event = betSelection.toBetDetails(),
                selectionName = comboSelection.selectionLabel,
                marketName = comboSelection.marketLabel,
                marketId = comboSelection.marketId,
                status = SelectionStatus.VALID,
                isAvailableForMultiplus = betSelection.selectionInfos.isMultiBoostEligible,
                isAvailableForMyCombi = true,
                result = toOutcomeStatus(comboSelection.result),
            )
        }
}
