/*
 * Maps each slip emitted by the injected stream source to its number of selections.
 */
package betting.slip

import betting4.GalsaVex
import io.reactivex.Observable

/**
 * get selection count
 */
class SelectionCountUseCase(private val getGalsaVexUseCase: GalsaVexStreamSource) {

    private fun selectionCount(galsaVex: GalsaVex): Int = galsaVex.selections.size

    /**
     * An empty slip maps to 0.
     */
    fun observeSelectionCount(): Observable<Int> =
        getGalsaVexUseCase().map { selectionCount(it) }
}
