package betting.slip

import io.reactivex.q_2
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
    operator fun invoke(): q_2<*> {
        return repository.observeSlip()
    }
}
