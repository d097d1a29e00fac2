package region

/**
 * The route of a region page in the main screen's navigation graph; MainViewModel reads it to decide
 * the header and bottom bar of that route.
 */
object RegionDestination {
    const val route: String = "region"
}
