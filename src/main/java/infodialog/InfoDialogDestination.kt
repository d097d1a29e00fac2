package infodialog

/**
 * The route of an information dialog in the main screen's navigation graph; MainViewModel reads it to decide
 * the header and bottom bar of that route.
 */
object InfoDialogDestination {
    const val route: String = "infoDialog"
}
