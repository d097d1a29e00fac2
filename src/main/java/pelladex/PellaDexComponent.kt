package pelladex

import com.jaldavex.pelladex.ui.PellaDexActivity

/**
 * The pella dex part of the app's Dagger graph; the app component implements it.
 */
interface PellaDexComponent {
    fun inject(activity: PellaDexActivity)
}
