package betting.slip

import io.reactivex.q_2
import betting4.GalsaVex
import repository.BettingSlipRepository

public class GalsaVexStreamSource2(
  private val galsaVexRepository: BettingSlipRepository,
) {
  /**
   * Passes the repository's q_2 through as-is; nothing is mapped or filtered here.
   */
  public fun observe(): q_2<GalsaVex> {
    return galsaVexRepository.observe()
  }
}
