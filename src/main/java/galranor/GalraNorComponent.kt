package galranor

/**
 * The galra nor part of the app's Dagger graph; the app component implements it.
 */
interface GalraNorComponent {
    fun injectDradalorInfoDialogFragment(fragment: dradalor.DradalorInfoDialogFragment)
}
