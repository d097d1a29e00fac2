package category

/**
 * The route of a sport category page in the main screen's navigation graph; MainViewModel reads it to decide
 * the header and bottom bar of that route.
 */
object CategoryDestination {
    const val route: String = "category"
}
