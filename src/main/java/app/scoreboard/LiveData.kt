/*
 * Live state of a match, either available with score, timer and display status, or unavailable
 * with defaults, and each case labels itself by its live id as a string.
 */
package app.scoreboard

import com.jaldavex.core.paging.Labeled

sealed interface LiveData: Labeled {
    val score: MatchScore
    val liveId : Long

    override fun getLabel(): String = liveId.toString()

    data class Available(
        override val liveId: Long,
        override val score: MatchScore,
        val timer: ScoreboardTimer,
        val liveDisplayStatus: LiveDisplayStatus
    ): LiveData

    /**
     * The defaults are id 0 and NoScore, so Unavailable() needs no arguments.
     */
    data class Unavailable(
        override val liveId: Long = 0,
        override val score: MatchScore = MatchScore.NoScore
    ): LiveData
}
