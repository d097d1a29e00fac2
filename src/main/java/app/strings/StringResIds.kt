package app.strings

import reg.jaldavex.sport.R

/** The texts of the match page header's goal scorer line (aggregate score, own and penalty goals). */
object StringResIds {
    val AGGREGATE = R.string.AGGREGATE
    val OWN_GOAL = R.string.OWN_GOAL
    val PENALTY_GOAL = R.string.PENALTY_GOAL
}
