package bottomsheet

/**
 * The route of a bottom sheet in the main screen's navigation graph; MainViewModel reads it to decide
 * the header and bottom bar of that route.
 */
object BottomSheetDestination {
    const val route: String = "bottomSheet"
}
