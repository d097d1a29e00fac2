/*
 * Maps each GalsaVex change that the repository emits to the size of its selections list.
 */
package betting.slip

import io.reactivex.Observable
import repository.BettingSlipRepository

public class GalsaVexCountStream(
  private val galsaVexRepository: BettingSlipRepository,
) {
  public fun observeCount(): Observable<Int> {
    return galsaVexRepository.observeGalsaVexChanges().map { it.selections.size }
  }
}
