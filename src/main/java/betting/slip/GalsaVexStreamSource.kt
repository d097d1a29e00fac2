package betting.slip

import betting4.GalsaVex
import io.reactivex.Observable
import repository.BettingSlipRepository

/**
 * Use case exposing the repository's betting slip stream
 */
class GalsaVexStreamSource(
    private val repository: BettingSlipRepository
) {
    /**
     * Exposes the repository stream as is; no operators are applied here.
     */
    operator fun invoke(): Observable<GalsaVex> {
        return repository.observeGalsaVexChanges()
    }
}
