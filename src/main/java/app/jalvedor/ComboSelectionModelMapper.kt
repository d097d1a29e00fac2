/*
 * Turns the SelectionDetails from the offering API into the betting Selection model. The inner
 * selection supplies the ids, odds, live flag, market id, status and super-sub duration. The outer
 * details add the names, sport code, competition, keys and eligibility flags, and mapStatus
 * converts the proto status enum.
 */
package app.jalvedor

import com.jaldavex.offering.access.api.OfferingAccessProto
import com.jaldavex.offering.access.api.SelectionProto
import app.extensions.isTrue
import app.match2.SportMapper
import betting4.Decimal
import betting4.Event
import betting4.Selection
import betting4.SelectionStatus
import betting4.amountOrZero
import betting4.ofDouble

/**
 * Maps [SelectionProto.SelectionDetails] to [Selection].
 */
class ComboSelectionModelMapper {
    /**
     * Unspecified and unrecognized statuses become NONE, and ONLINE is the only value mapped to
     * VALID.
     */
    private fun mapStatus(status: OfferingAccessProto.SelectionStatus) = when (status) {
        OfferingAccessProto.SelectionStatus.SELECTION_STATUS_UNSPECIFIED,
        OfferingAccessProto.SelectionStatus.UNRECOGNIZED,
        -> SelectionStatus.NONE

        OfferingAccessProto.SelectionStatus.SELECTION_STATUS_ONLINE -> SelectionStatus.VALID

        OfferingAccessProto.SelectionStatus.SELECTION_STATUS_SUSPENDED -> SelectionStatus.SUSPENDED

        OfferingAccessProto.SelectionStatus.SELECTION_STATUS_CLOSED -> SelectionStatus.CLOSED
    }

    fun map(model: SelectionProto.SelectionDetails) = with(model.selection) {
        // Proto presence checks decide the optional fields: odds fall back to Decimal(0.0) when
        // absent, and superSubDuration falls back to null instead of the proto default. The
        // eligibility flags go through isTrue. MyCombi availability is the inverse of
        // isSingleOnly, so a single-only selection is never offered for a combi.
        Selection(
            id = selectionId.toString(),
            odds = if (hasOdds()) odds.ofDouble().amountOrZero() else Decimal(0.0),
            event = Event(
                id = matchId.toString(),
                isLive = isLive,
                sport = SportMapper.parseSport(model.sportCode),
                competitionId = model.competitionId,
            ),
            selectionName = model.selectionName,
            marketName = model.marketName,
            marketId = marketId.toString(),
            status = mapStatus(status),
            keys = model.keysList,
            isOutright = model.isOutright.isTrue,
            isAvailableForMultiplus = model.isEligibleBoost.isTrue,
            isEligibleForMission = model.isPelladexCompatible.isTrue,
            isAvailableForMyCombi = !isSingleOnly,
            superSubDuration = if (hasSuperSubDuration()) superSubDuration else null,
        )
    }
}
