package betting.slip

import repository.BettingSlipRepository

public class GalsaVexExpansionToggler(
  private val galsaVexRepository: BettingSlipRepository,
) {
  /**
   * Set the expansion value of the GalsaVex.
   *
   * @param expanded if set to `null`, will toggle expansion value. Otherwise will set the state accordingly.
   */
  public fun toggle(expanded: Boolean?) {
    // The current slip is read first so the copy keeps every field except the one being set.
    val jalveDor = galsaVexRepository.getGalsaVex()
    galsaVexRepository.updateGalsaVex(jalveDor.copy(isDradalor = expanded ?: !jalveDor.isDradalor))
  }
}
