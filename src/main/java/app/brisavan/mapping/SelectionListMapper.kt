/*
 * Converts selections in both directions: shared bet DTO selections become domain Selection
 * objects, and domain selections become BrisaVanSelectionDto values. The event of each Selection
 * comes from the parent DTO rather than from the selection, so all selections of one DTO share the
 * same match data.
 */
package app.brisavan.mapping

import betting4.Selection
import betting4.ofDouble
import com.jaldavex.feature.brisavan.data.api.dto.SelectionDto
import com.jaldavex.feature.brisavan.data.api.dto.BrisaVanSelectionDto
import com.jaldavex.feature.brisavan.data.api.dto.SharedBetDto

class SelectionListMapper(
    private val eventMapper: SharedBetEventMapper,
    private val selectionStatusMapper: SelectionStatusMapper
) {

    /**
     * Keeps the order and count of the DTO's selections; the parent event is mapped again once per
     * selection.
     */
    fun toSelections(sharedBetDto: SharedBetDto) = sharedBetDto
        .selections
        .map { toSelection(it, parent = sharedBetDto) }

    /**
     * Keeps only three ids per selection: the selection id, the event id as matchId, and the
     * market id.
     */
    fun toBrisaVanSelections(selections: List<Selection>) = selections
        .map { toBrisaVanSelection(it) }

    /**
     * A numeric id such as 42 becomes "42". isEligibleForMultiPlus maps to
     * isAvailableForMultiplus, and isEligibleForMyCombi maps to isAvailableForMyCombi.
     */
    private fun toSelection(selectionDto: SelectionDto, parent: SharedBetDto) = Selection(
        id = selectionDto.id.toString(),
        odds = selectionDto.odds.ofDouble(),
        event = eventMapper.toEvent(parent),
        selectionName = selectionDto.selectionName,
        marketName = selectionDto.marketName,
        marketId = selectionDto.marketId,
        status = selectionStatusMapper.toStatus(selectionDto.status),
        keys = selectionDto.keys,
        isOutright = selectionDto.isOutright,
        isAvailableForMultiplus = selectionDto.isEligibleForMultiPlus,
        isAvailableForMyCombi = selectionDto.isEligibleForMyCombi,
        isSingleOnly = selectionDto.isSingleOnly
    )

    private fun toBrisaVanSelection(selection: Selection) = BrisaVanSelectionDto(
        selectionId = selection.id,
        matchId = selection.event.id,
        marketId = selection.marketId
    )

}
