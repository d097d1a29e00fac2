/*
 * Holds three string resource ids from the app's R class; @StringRes lets lint check that callers
 * pass them where string ids belong.
 */
package leaderboard.ui

import androidx.annotation.StringRes
import reg.jaldavex.sport.R

/** The texts of the leaderboard's empty state. */
object LogoHeaderArgs {
    @StringRes val LeaderboardEmptyTitle: Int = R.string.leaderboard_empty_title
    @StringRes val LeaderboardEmptyDescription: Int = R.string.leaderboard_empty_description
    @StringRes val LeaderboardEmptyLink: Int = R.string.leaderboard_empty_link
}
