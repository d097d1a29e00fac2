/*
 * Builds a BetMarket from a single-selection DTO or from a combo-leg DTO, replacing a missing
 * market id with an empty string.
 */
package app.bet.mapping

import app.bet.model.BetMarket
import com.jaldavex.core.bet.data.api.dto.BetComboSelectionDto
import com.jaldavex.core.bet.data.api.dto.BetSelectionDto

class BetMarketMapper {

    fun toMarket(betSelectionDto: BetSelectionDto): BetMarket {
        return BetMarket(
            id = betSelectionDto.marketId ?: "",
            name = betSelectionDto.marketLabel ?: ""
        )
    }

    /**
     * Only the id gets the empty-string fallback here; the combo label is passed through
     * unchanged.
     */
    fun toComboMarket(comboSelectionDto: BetComboSelectionDto): BetMarket {
        return BetMarket(
            id = comboSelectionDto.marketId ?: "",
            name = comboSelectionDto.marketLabel
        )
    }
}
