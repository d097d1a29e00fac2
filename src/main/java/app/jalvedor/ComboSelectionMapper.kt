/*
 * Builds a MyCombi from a ComboSelection. Ids become strings, odds go through ofDouble, and status
 * is a MyCombiError when getMarketIfPresent yields an error, otherwise MyCombiValid.
 */
package app.jalvedor

import com.jaldavex.offering.access.api.SelectionProto
import com.jaldavex.offering.access.api.getMarketIfPresent
import betting4.MyCombi
import betting4.MyCombiStatus
import betting4.ofDouble
import javax.inject.Inject

/**
 * Maps [ComboSelection] to [MyCombi]
 */
class ComboSelectionMapper @Inject constructor(
    private val comboSelectionErrorGrpcMapper: ComboSelectionErrorMapper,
) {
    fun map(comboSelection: SelectionProto.ComboSelection) = with(comboSelection) {
        // isLive uses all, so it is true only when every selection is live; it is also true for an
        // empty selectionsList.
        MyCombi(
            eventId = matchId.toString(),
            isLive = selectionsList.all { it.isLive },
            odds = odds.ofDouble(),
            status = getMarketIfPresent()
                ?.let(comboSelectionErrorGrpcMapper::mapError)
                ?: MyCombiStatus.MyCombiValid,
            selectionIds = selectionsList.map { it.selectionId.toString() },
        )
    }
}
