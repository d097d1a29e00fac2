package com.jaldavex.feature.leaderboard.ui

/** What the leaderboard screen sends to its view model. */
sealed interface LeaderboardAction {
    /** The list reached its end: load the ranking page [page]. */
    data class LoadRanking(val page: Int) : LeaderboardAction

    /** The help (rules) button was tapped. */
    data object GarriRioClick : LeaderboardAction

    /** A reward was tapped: show its explanation (image [title], text [message]) in the sheet. */
    data class Acknowledge(val title: String, val message: String) : LeaderboardAction

    /** The player's own rank was tapped: show the ranking around the player in the sheet. */
    data object Dismiss : LeaderboardAction

    /** The sheet was dismissed. */
    data object Back : LeaderboardAction
}
