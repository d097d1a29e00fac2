package app.boost

/**
 * The route of the multiplus info dialog in the main screen's navigation graph
 * (registered by multiplusInfoDialogDestination, opened by MainActivity).
 */
object MultiplusInfoDialogDestination {
    private const val ROUTE = "multiplusInfoDialog"

    fun route(): String = ROUTE
}
