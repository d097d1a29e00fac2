/*
 * Returns the repository's current GalsaVex on demand as a one-shot read.
 */
package betting.slip

import betting4.GalsaVex
import repository.BettingSlipRepository

public class GalsaVexStateSource(
  private val galsaVexRepository: BettingSlipRepository,
) {
  public fun getState(): GalsaVex = galsaVexRepository.getGalsaVex()
}
