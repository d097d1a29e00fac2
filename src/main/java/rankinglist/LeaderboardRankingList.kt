package rankinglist

/** The rows of a leaderboard page as the ranking around the player lists them. */
data class LeaderboardRankingList(
    val items: List<LeaderboardRankingListItem> = emptyList(),
)
