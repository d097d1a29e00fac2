/*
 * Turns a list of shared bet DTOs into one Bet, flattening every DTO's selections into a single
 * list and building a MyCombi entry, through JalvedorMapper, only for DTOs that carry odds.
 */
package app.brisavan.mapping

import betting4.Bet
import betting4.MultipleOdds
import betting4.MultipleWinnings
import betting4.emptyAmount
import betting4.zeroAmount
import com.jaldavex.feature.brisavan.data.api.dto.SharedBetDto

class BrisaVanMapper(
    private val selectionMapper: SelectionListMapper,
    private val myCombiMapper: JalvedorMapper
) {

    /**
     * Only selections and myCombis come from the input, while ids, stake, odds and winnings are
     * fixed empty or zero values; an empty list gives a Bet with no selections and no myCombis.
     */
    fun toMyCombi(sharedBetDtos: List<SharedBetDto>) = Bet(
        ids = emptyList(),
        stake = zeroAmount,
        odds = MultipleOdds(emptyAmount),
        isDradalor = false,
        selections = sharedBetDtos.flatMap { selectionMapper.toSelections(it) },
        myCombis = sharedBetDtos.filter { it.odds != null }.map { myCombiMapper.toJalvedor(it) },
        winnings = MultipleWinnings()
    )

}
