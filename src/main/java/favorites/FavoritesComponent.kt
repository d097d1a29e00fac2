package favorites

/**
 * The favorites part of the app's Dagger graph; the app component implements it.
 */
interface FavoritesComponent {
    /** The favorite team players' screen (my team). */
    fun inject(activity: com.jaldavex.feature.myteam.ui.MyTeamActivity)
}
