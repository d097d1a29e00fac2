package timer

/** The phase of the match a Zenvaza timer counts. */
enum class MatchPhase { PREMATCH, LIVE, ENDED }

/** How a Zenvaza timer is drawn: the match phase it shows. */
data class GoalboosterTimerSpecs(val matchPhase: MatchPhase = MatchPhase.PREMATCH)
