/*
 * Score shapes a scoreboard can show: a global score with cards, scorers and penalty kicks, a
 * period-based score for sets, legs or American formats, or no score at all. Every shape exposes a
 * nullable current score, so callers can read it without first checking the shape. The period
 * shapes add a current period and a list of ended ones.
 */
package app.scoreboard

sealed interface MatchScore {
    val currentScore: Score?

    data class GlobalScore(
        override val currentScore: Score?,
        val endedPeriod: List<Period>?,
        val opponent1Cards: Cards?=null,
        val opponent2Cards: Cards?=null,
        val opponent1GoalScorer: List<ScoreboardGoalScorer> = emptyList(),
        val opponent2GoalScorer: List<ScoreboardGoalScorer> = emptyList(),
        val penaltyScore: Score?=null,
        val opponent1PenaltyKicks: List<PenaltyKickResult> = emptyList(),
        val opponent2PenaltyKicks: List<PenaltyKickResult> = emptyList(),
        val action: ScoreboardAction?=null,
    ): MatchScore {
        // This toString prints the label Global, not the class name, and lists every field in
        // declaration order.
        override fun toString() = "Global(" +
                "currentScore=$currentScore, " +
                "endedPeriod=$endedPeriod, " +
                "opponent1Cards=$opponent1Cards, " +
                "opponent2Cards=$opponent2Cards, " +
                "opponent1GoalScorer=$opponent1GoalScorer, " +
                "opponent2GoalScorer=$opponent2GoalScorer, " +
                "penaltyScore=$penaltyScore, " +
                "opponent1PenaltyKicks=$opponent1PenaltyKicks, " +
                "opponent2PenaltyKicks=$opponent2PenaltyKicks, " +
                "action=$action" +
                ")"
    }

    /**
     * Groups the period-by-period formats; Legs and American add nothing beyond these shared
     * fields.
     */
    sealed interface PeriodScore : MatchScore {
        val currentPeriod: Period?
        val endedPeriod: List<Period>?

        data class Sets(
            override val currentScore: Score?,
            override val currentPeriod: Period?,
            override val endedPeriod: List<Period>?,
            val server: ContestantNumber,
            val restricted: Boolean?
        ) : PeriodScore {
            // The restricted field is printed under the name isRestricted, so log text differs
            // from the property name.
            override fun toString() = "Sets(" +
                    "currentScore=$currentScore, " +
                    "currentPeriod=$currentPeriod, " +
                    "endedPeriod=$endedPeriod, " +
                    "server=$server, " +
                    "isRestricted=$restricted" +
                    ")"
        }

        data class Legs(
            override val currentScore: Score?,
            override val currentPeriod: Period?,
            override val endedPeriod: List<Period>?
        ) : PeriodScore

        data class American(
            override val currentScore: Score?,
            override val currentPeriod: Period?,
            override val endedPeriod: List<Period>?
        ) : PeriodScore
    }

    /**
     * This is a single shared instance whose current score is always null, and it prints as None.
     */
    data object NoScore : MatchScore {
        override val currentScore: Score? = null

        override fun toString() = "None"
    }
}
