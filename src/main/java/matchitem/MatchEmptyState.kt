package matchitem

/** Why the match page shows no market. */
sealed interface MatchEmptyState

/** The selected category holds no market. */
data object CategoryEmptyState : MatchEmptyState

/** The live match offers no market right now. */
data object LiveEmptyState : MatchEmptyState

/** The live match is over. */
data object MatchClosedEmptyState : MatchEmptyState

/** The match has no market to bet on. */
data object NoMarketsEmptyState : MatchEmptyState
