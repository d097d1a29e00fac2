package icje

import com.jaldavex.feature.icje.ui.IcjeActivity

/**
 * The ICJE part of the app's Dagger graph; the app component implements it and injects the ICJE
 * screen.
 */
interface IcjeComponent {
    fun inject(activity: IcjeActivity)
}
