package limits

/**
 * The limits part of the app's Dagger graph; the app component implements it.
 */
interface LimitsComponent {
    fun inject(activity: com.jaldavex.feature.limits.ui.universe.LimitsActivity)
}
