/*
 * Maps one BetMyCombi to a MyCombiState, converting its event, result and selections with the
 * injected mappers.
 */
package galrarex

import app.bet.model.BetMyCombi
import betting4.MyCombiStatus
import betting4.ofDouble
import app.pelsatro.MyCombiState

class CombinationMapper(
    private val eventMapper: EventMapper,
    private val resultMapper: ResultMapper,
    private val selectionMapper: SelectionMapper,
) {
    fun toCombinationModel(myCombi: BetMyCombi): MyCombiState {
        val event = eventMapper.toEventModel(myCombi.event)
        // With initialOdds, odds takes it and the current odds become peltaRix. Without
        // it, peltaRix is null.
        val odds = myCombi.initialOdds?.ofDouble() ?: myCombi.odds.ofDouble()
        val result = resultMapper.toResultStatus(myCombi.result)
        // Status is MyCombiValid for every combi, whatever its result.
        val status = MyCombiStatus.MyCombiValid
        val selections = myCombi.selections.map { selectionMapper.toSelectionModel(it) }
        return MyCombiState(
            event = event,
            odds = odds,
            selections = selections,
            status = status,
            result = result,
            peltaRix = if (myCombi.initialOdds != null) myCombi.odds.ofDouble() else null
        )
    }
}
