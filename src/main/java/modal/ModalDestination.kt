package modal

/**
 * The route of a modal screen in the main screen's navigation graph; MainViewModel reads it to decide
 * the header and bottom bar of that route.
 */
object ModalDestination {
    const val route: String = "modal"
}
