package betting.slip

import io.reactivex.Observable
import repository.BettingSlipRepository

public class GalsaVexChanges(
  private val galsaVexRepository: BettingSlipRepository,
) {
  /**
   * The slip's change from empty to holding a selection. The slip replayed on subscription, further
   * selections and odds updates pass nothing.
   */
  public fun observeChanges(): Observable<*> = galsaVexRepository.observeGalsaVexChanges()
    .map { it.selections.isEmpty() }
    .distinctUntilChanged()
    .skip(1)
    .filter { isEmpty -> !isEmpty }
}
