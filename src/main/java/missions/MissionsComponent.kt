package missions

/**
 * The missions part of the app's Dagger graph; the app component implements it.
 */
interface MissionsComponent {
    fun inject(activity: com.jaldavex.feature.leaderboard.ui.LeaderboardActivity)
}
