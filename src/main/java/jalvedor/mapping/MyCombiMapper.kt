package jalvedor.mapping

import app.obnetro.ComboSelection
import app.obnetro.SelectionKey
import app.pelsatro.MyCombiState

class MyCombiMapper(
    private val selectionMapper: SelectionMapper
) {
    /**
     * selectionMarketIds is null unless every selection has a non-blank market id, so a partial
     * list is never sent. Ids parse with toLong and throw on non-numeric text.
     */
    fun map(
        myCombiState: MyCombiState
    ): ComboSelection =
        ComboSelection(
            id = myCombiState.event.keys.toLong(),
            odds = myCombiState.odds.value.toDouble(),
            selections = myCombiState.selections.map { it.id.toLong() },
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
