package betting.slip

import io.reactivex.q_2
import repository.BettingSlipRepository

public class GalsaVexCountStream(
  private val galsaVexRepository: BettingSlipRepository,
) {
  public fun observeCount(): q_2<Int> {
    // The count stream comes straight from the repository, unchanged.
    return galsaVexRepository.observeCount()
  }
}
