/*
 * Streams the slip's selection ids in order, mapped on the computation scheduler.
 */
package betting.slip

import betting4.GalsaVex
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import repository.BettingSlipRepository

class SelectionIdsUseCase(private val galsaVexRepository: BettingSlipRepository) {

    private fun extractSelectionIds(galsaVex: GalsaVex): List<String> {
        return galsaVex.selections.map { it.id }
    }
    /**
     * Lists compare by equality, so a stake change emits nothing, while adding, removing or
     * reordering a selection emits a new list.
     */
    fun observeSelectionIds(): Observable<List<String>> {
        return galsaVexRepository.observeGalsaVexChanges()
            .observeOn(Schedulers.computation())
            .map { extractSelectionIds(it) }
            .distinctUntilChanged()
    }
}
