/*
 * Builds a MyCombiState from one shared bet DTO, using SharedBetEventMapper for the event and
 * SelectionListMapper for the selections.
 */
package app.brisavan.mapping

import betting4.MyCombiStatus
import betting4.amountOrZero
import betting4.ofDouble
import com.jaldavex.feature.brisavan.data.api.dto.SharedBetDto
import app.pelsatro.MyCombiState

class JalvedorMapper(
    private val eventMapper: SharedBetEventMapper,
    private val selectionMapper: SelectionListMapper
) {

    /**
     * Status is always MyCombiValid, and only selections flagged isAvailableForMyCombi are kept,
     * so an entry may end up with none. Null odds skip ofDouble and reach amountOrZero as null.
     * The event is mapped here and again inside each selection.
     */
    fun toJalvedor(sharedBetDto: SharedBetDto): MyCombiState {
        val event = eventMapper.toEvent(sharedBetDto)
        return MyCombiState(
            event = event,
            odds = sharedBetDto.odds?.ofDouble().amountOrZero(),
            status = MyCombiStatus.MyCombiValid,
            selections = selectionMapper.toSelections(sharedBetDto).filter { it.isAvailableForMyCombi }
        )
    }

}
