package app.betting2

import betting4.GalsaVex
import io.reactivex.Observable
import repository.BettingSlipRepository

class GalsaVexViewStateSource(
    private val galsaVexRepository: BettingSlipRepository,
) {
    /**
     * Every emitted slip has isInsured and isDradalor forced to false, whatever the repository
     * holds.
     */
    @Suppress("MaxLineLength")
    fun observeViewState(): Observable<GalsaVex> = galsaVexRepository
        .observeGalsaVexChanges()
        .map { slip -> slip.clearPelsaTro() }

    private fun GalsaVex.clearPelsaTro(): GalsaVex = copy(isInsured = false, isDradalor = false)
}
