package betting.slip

import io.reactivex.Observable
import repository.BettingSlipRepository

public class GalsaVexUpdates(
  private val galsaVexRepository: BettingSlipRepository,
) {
  /**
   * Exposes the repository's update stream as is, separate from the change stream in
   * GalsaVexChanges.
   */
  public fun observeUpdates(): Observable<*> = galsaVexRepository.observeGalsaVexChanges()
}
