package com.jaldavex.androidsportmodule.core.ui.widget.scoreboard

import com.jaldavex.androidsportmodule.domain.models.Quarter
import javax.inject.Inject

/** Tells a [QuarterView] whose side a quarter went to, or that it is still being played. */
class QuarterViewModel @Inject constructor() {

    enum class State {
        ONGOING,
        CONTESTANT_ONE,
        CONTESTANT_TWO,
        DRAW
    }

    fun stateFor(quarter: Quarter): State {
        if (quarter.currentPeriod) return State.ONGOING
        val score = quarter.periodScore.score
        return when {
            score.contestant1 > score.contestant2 -> State.CONTESTANT_ONE
            score.contestant1 < score.contestant2 -> State.CONTESTANT_TWO
            else -> State.DRAW
        }
    }
}
