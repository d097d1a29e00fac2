/*
 * Turns bet response data into BetItem values. A winning's unit and type strings pick its wallet
 * and result kinds. A stake tax becomes an item only when the response carries one.
 */
package app.bet.mapping

import app.bet.model.BetItem
import app.bet.model.StakeResultType
import app.bet.model.WalletType
import com.jaldavex.core.bet.data.api.dto.BetResponseDto
import com.jaldavex.core.bet.data.api.dto.WinningDto

class BetWinningDetailsMapper {

    /**
     * Matching is exact and case-sensitive on each enum's value, and any unmatched string falls
     * back to Unknown. The same holds for the result kind below.
     */
    private fun parseWinningStatus(status: String) =
        sequenceOf(*WalletType.values()).firstOrNull { status == it.value } ?: WalletType.Unknown

    private fun parseWinningKind(type: String) =
        sequenceOf(*StakeResultType.values()).firstOrNull { type == it.value } ?: StakeResultType.Unknown

    fun mapWinning(winningDto: WinningDto) = BetItem(
        amount = winningDto.amount,
        walletType = parseWinningStatus(winningDto.unit),
        type = parseWinningKind(winningDto.type)
    )

    /**
     * Returns null when taxOnStake is absent. Otherwise the item's wallet type is set to Unknown.
     */
    fun mapTaxOnStake(betResponseDto: BetResponseDto) = betResponseDto.taxOnStake?.let {
        BetItem(
            amount = it.toDouble(),
            walletType = WalletType.Unknown,
            type = StakeResultType.TaxOnStake
        )
    }
}
