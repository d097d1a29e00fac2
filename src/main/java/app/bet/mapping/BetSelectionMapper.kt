/*
 * Maps selection DTOs into either combo groups (BetMyCombi) or single selections, using the event,
 * market and result mappers for the shared parts. A combo's legs come from its comboSelections,
 * and all of them reuse the parent DTO's event and outright flag. Every selection built here
 * starts with MatchEventStatus.NONE.
 */
package app.bet.mapping

import app.bet.model.BetMyCombi
import app.bet.model.BetSelection
import app.bet.model.MatchEventStatus
import app.extensions.isLessThan
import app.extensions.isTrue
import app.norrivia.model.SuperSubSelection
import app.norrivia.model.SuperSubSelectionMode
import app.norrivia.model.SuperSubSelectionStatus
import com.jaldavex.core.bet.data.api.dto.BetSelectionDto

/**
 * A DTO with non-empty comboSelections is a combo, otherwise a single. Each DTO is mapped by
 * exactly one of toMultiSelection or toSingleSelection; the other returns null.
 */
class BetSelectionMapper(
    private val betEventMapper: BetEventMapper,
    private val betMarketMapper: BetMarketMapper,
    private val betResultMapper: BetResultMapper
) {

    /**
     * The original odds survive only when isLessThan(odds) holds against the current odds;
     * otherwise initialOdds is null. The combo's result comes from the parent DTO's result, which
     * is separate from each leg's own result.
     */
    fun toMultiSelection(selection: BetSelectionDto): BetMyCombi? {
        if (selection.comboSelections.isNullOrEmpty()) {
            return null
        }
        with(selection) {
            return BetMyCombi(
                event = betEventMapper.toEvent(this),
                result = betResultMapper.toResult(selection.result),
                odds = odds,
                selections = toComboSelections(),
                matchEventStatus = MatchEventStatus.NONE,
                initialOdds = initialOdds?.takeIf { it.isLessThan(odds) },
            )
        }
    }

    /**
     * A missing label becomes an empty string. An unknown supersub status code falls back to
     * ONGOING and an unknown mode code falls back to SUPERSUB_90, so any supersub entry yields a
     * complete SuperSubSelection.
     */
    fun toSingleSelection(selection: BetSelectionDto): BetSelection? {
        if (!selection.comboSelections.isNullOrEmpty()) {
            return null
        }
        with(selection) {
            return BetSelection(
                id = id.toString(),
                market = betMarketMapper.toMarket(this),
                event = betEventMapper.toEvent(this),
                result = betResultMapper.toResult(result),
                odds = odds,
                label = selectionLabel ?: "",
                isMbbEligible = isMbbEligible.isTrue,
                matchEventStatus = MatchEventStatus.NONE,
                initialOdds = initialOdds?.takeIf { it.isLessThan(odds) },
                isOutright = isOutright.isTrue,
                superSubSelection = supersub?.run {
                    SuperSubSelection(
                        status = SuperSubSelectionStatus.entries.find { it.code == status }
                            ?: SuperSubSelectionStatus.ONGOING,
                        mode = SuperSubSelectionMode.entries.find { it.code == mode }
                            ?: SuperSubSelectionMode.SUPERSUB_90,
                    )
                }
            )
        }
    }

    /**
     * Legs carry no odds of their own: odds is fixed at 0.0, initialOdds and supersub are null,
     * and isMbbEligible is false. toEvent runs once per leg on the same parent DTO, so three legs
     * build three events from identical data. A null list gives an empty result, though
     * toMultiSelection has already excluded that case.
     */
    private fun BetSelectionDto.toComboSelections(): List<BetSelection> {
        return comboSelections?.map {
            BetSelection(
                id = it.selectionId.toString(),
                market = betMarketMapper.toComboMarket(it),
                event = betEventMapper.toEvent(this),
                result = betResultMapper.toResult(it.result),
                odds = 0.toDouble(),
                label = it.selectionLabel,
                isMbbEligible = false,
                matchEventStatus = MatchEventStatus.NONE,
                initialOdds = null,
                isOutright = this.isOutright.isTrue,
                superSubSelection = null,
            )
        } ?: emptyList()
    }
}
