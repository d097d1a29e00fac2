/*
 * Converts a MyCombiState into a ComboSelection whose odds become a Double and whose ids are
 * parsed with toLong, which throws on non-numeric text.
 */
package jalvedor.mapping

import app.obnetro.ComboSelection
import app.obnetro.SelectionKey
import app.pelsatro.MyCombiState

class MyCombiMapper(
    private val selectionMapper: SelectionMapper
) {
    /**
     * selectionMarketIds is all-or-nothing: with three selections and one blank marketId, only two
     * keys remain, the size check fails and the field is null.
     */
    fun map(
        myCombiState: MyCombiState
    ): ComboSelection =
        ComboSelection(
            odds = myCombiState.odds.toDouble(),
            matchId = myCombiState.event.id.toLong(),
            selectionIds = myCombiState.selections.map { it.id.toLong() },
            selectionMarketIds = myCombiState.selections.filterNot { it.marketId.isBlank() }
                .map {
                    SelectionKey(
                        it.marketId.toLong(),
                        it.id.toLong()
                    )
                }
                .takeIf { it.size == myCombiState.selections.size }
        )
}
