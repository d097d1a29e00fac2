package confirmationdialog

/**
 * The route of a confirmation dialog in the main screen's navigation graph; MainViewModel reads it to decide
 * the header and bottom bar of that route.
 */
object ConfirmationDialogDestination {
    const val route: String = "confirmationDialog"
}
