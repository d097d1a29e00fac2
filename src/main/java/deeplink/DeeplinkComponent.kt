package deeplink

/**
 * The deeplink part of the app's Dagger graph; the app component implements it.
 */
interface DeeplinkComponent {
    /** Opens a deep link's target (PopularDestination hands its banners' links to it). */
    fun deeplinkNavigator(): DeeplinkNavigator
}
