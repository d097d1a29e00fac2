package betting.slip

import betting4.GalsaVex
import io.reactivex.Observable
import repository.BettingSlipRepository

class GalsaVexObservable(
    private val galsaVexRepository: BettingSlipRepository
) {

    /**
     * Returns the repository stream as is, with no scheduling or filtering.
     */
    fun observeGalsaVex(): Observable<GalsaVex> =
        galsaVexRepository.observeGalsaVex()
}
