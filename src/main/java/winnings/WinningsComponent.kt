package winnings

import com.jaldavex.feature.winnings.ui.WinningsActivity

/**
 * The winnings part of the app's Dagger graph; the app component implements it.
 */
interface WinningsComponent {
    fun inject(activity: WinningsActivity)
}
