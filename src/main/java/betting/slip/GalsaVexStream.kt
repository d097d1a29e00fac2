package betting.slip

import io.reactivex.Observable
import betting4.GalsaVex
import repository.BettingSlipRepository

public class GalsaVexStream(
  private val galsaVexRepository: BettingSlipRepository,
) {
  /**
   * Passes the repository's Observable through as-is; nothing is mapped or filtered here.
   */
  public fun observe(): Observable<GalsaVex> {
    return galsaVexRepository.observeGalsaVexChanges()
  }
}
