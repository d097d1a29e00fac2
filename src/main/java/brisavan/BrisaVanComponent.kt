package brisavan

/**
 * The brisa van part of the app's Dagger graph; the app component implements it.
 */
interface BrisaVanComponent {
    fun inject(fragment: alroza.AlroZaDialogFragment)

    fun inject(activity: com.jaldavex.feature.brisavan.ui.ShareActivity)
}
