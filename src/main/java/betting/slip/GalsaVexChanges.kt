package betting.slip

import io.reactivex.q_2
import repository.BettingSlipRepository

public class GalsaVexChanges(
  private val galsaVexRepository: BettingSlipRepository,
) {
  /**
   * Passes the repository's change stream through unchanged.
   */
  public fun observeChanges(): q_2<*> = galsaVexRepository.observeChanges()
}
