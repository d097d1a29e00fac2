/*
 * A stake amount paired with a mutable count of its recordings.
 */
package app.jalvedor.stakes

import java.math.BigDecimal

data class StakeOccurrence(
  val stake: BigDecimal,
  var occurrence: Int
) {

  fun incrementOccurrence() {
    occurrence++
  }
}
