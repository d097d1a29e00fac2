/*
 * Keeps one live, mutable stake list per bet type, which callers edit in place.
 */
package app.jalvedor.stakes

class StakeCache {

  private val singleBets = mutableListOf<StakeOccurrence>()
  private val multipleLiveBets = mutableListOf<StakeOccurrence>()
  private val systemBets = mutableListOf<StakeOccurrence>()

  /**
   * Unknown types get a fresh list that is never stored.
   */
  fun getBetsByType(betType: String): MutableList<StakeOccurrence> {
    return when(betType) {
      "single_bet" -> singleBets
      "multiple_live_bet" -> multipleLiveBets
      "system_bet" -> systemBets
      else -> mutableListOf()
    }
  }
}
