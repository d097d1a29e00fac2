package bet.selection.mapping

import bets.BetResult
import app.bet.BetSelection
import models.BetOutcomeStatus
import models.Event
import betting4.MyCombi
import betting4.MyCombiStatus
import betting4.Selection
import betting4.SelectionStatus
import models.ofDouble
import app.match2.SportMapper

class BetSelectionMapper {

    /**
     * A missing date becomes a start time of 0L instead of null, so the Event always has a numeric
     * timestamp.
     */
    private fun BetSelection.toBetDetails(): Event {
        return Event(
            id = selectionInfos.id.toString(),
            label = selectionInfos.name,
            family = selectionInfos.sportId,
            mainSport = SportMapper.toSport(selectionInfos.sportLabel),
            startDateTime = selectionInfos.date?.time ?: 0L,
            isLive = isLive,
            isVirtual = selectionInfos.isVirtualSport,
        )
    }

    /**
     * Lost is matched by type, the rest as single values; Voided and Canceled both become
     * CANCELED, so callers cannot tell them apart.
     */
    private fun toOutcomeStatus(betResult: BetResult): BetOutcomeStatus = when (betResult) {
        is BetResult.Lost -> BetOutcomeStatus.LOST
        BetResult.Won -> BetOutcomeStatus.WON
        BetResult.Canceled -> BetOutcomeStatus.CANCELED
        BetResult.NotSet -> BetOutcomeStatus.NOT_SET
        BetResult.Voided -> BetOutcomeStatus.CANCELED
    }

    /**
     * Only combo selections whose result is still NotSet become parts, so settled legs drop out;
     * the status is always MyCombiValid and the total odds come from the parent market selection.
     */
    fun toBetGroup(betSelection: BetSelection): MyCombi =
        MyCombi(
            eventId = betSelection.selectionInfos.id.toString(),
            isLive = betSelection.isLive,
            totalOdds = betSelection.marketSelection.odds.toDouble().ofDouble(),
            status = MyCombiStatus.MyCombiValid,
            parts = betSelection.comboSelections.filter { it.result == BetResult.NotSet }
                .map { it.selectionId },
        )

    /**
     * A bet with no combo selections yields exactly one Selection built from the bet itself.
     * Otherwise there is one Selection per combo selection, each sharing the parent's odds and
     * event details.
     */
    fun toBetModels(betSelection: BetSelection): List<Selection> =
        if (betSelection.comboSelections.isEmpty())
            listOf(
                Selection(
                    id = betSelection.selectionInfos.selectionId.toString(),
                    odds = betSelection.marketSelection.odds.toDouble().ofDouble(),
                    mainEvent = betSelection.toBetDetails(),
                    subSelectionName = betSelection.marketSelection.selectionName,
                    marketFamilyName = betSelection.marketSelection.marketName,
                    marketFamilyId = betSelection.marketSelection.marketId,
                    status = SelectionStatus.VALID,
                    isBetMultiPlus = betSelection.selectionInfos.isAvailableForMultiplus,
                    isBetMyCombi = betSelection.selectionInfos.isAvailableForMyCombi,
                    outcomeStatus = toOutcomeStatus(betSelection.result),
                )
            )
        else betSelection.comboSelections.map { comboSelection ->
            Selection(
                id = comboSelection.selectionId,
                odds = betSelection.marketSelection.odds.toDouble().ofDouble(),
                mainEvent = betSelection.toBetDetails(),
                subSelectionName = comboSelection.selectionLabel,
                marketFamilyName = comboSelection.marketLabel,
                marketFamilyId = comboSelection.marketId,
                status = SelectionStatus.VALID,
                isBetMultiPlus = betSelection.selectionInfos.isAvailableForMultiplus,
                isEligibleForMyCombi = true,
                outcomeStatus = toOutcomeStatus(comboSelection.result),
            )
        }
}
