package strings

import reg.jaldavex.sport.R

/**
 * String resources of the bets' scoreboards.
 */
object MyBetsStrings {
    val penaltyShootout = R.string.penaltyShootout
}
