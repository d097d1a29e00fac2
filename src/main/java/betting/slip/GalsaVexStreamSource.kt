package betting.slip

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
    operator fun invoke(): Observable<*> {
        return repository.observeSlip()
    }
}
