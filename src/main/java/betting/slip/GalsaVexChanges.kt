package betting.slip

import io.reactivex.Observable
import repository.BettingSlipRepository

public class GalsaVexChanges(
  private val galsaVexRepository: BettingSlipRepository,
) {
  /**
   * Passes the repository's change stream through unchanged.
   */
  public fun observeChanges(): Observable<*> = galsaVexRepository.observeGalsaVexChanges()
}
