package galsavex.ui.banner

/**
 * The scope marker of the app-wide graph: the classes the app component binds for the whole
 * application name it in their Anvil contributions.
 */
abstract class AppScope private constructor()
