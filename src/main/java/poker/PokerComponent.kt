package poker

/**
 * The poker part of the app's Dagger graph; the app component implements it.
 */
interface PokerComponent {
    fun inject(activity: com.jaldavex.poker.ui.PokerActivity)
}
