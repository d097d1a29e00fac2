/*
 * Holds the orientation mode and the landscape flag; the defaults mean portrait.
 */
package app.orientation

data class OrientationViewState(
    val orientationMode: OrientationMode = OrientationMode.PORTRAIT,
    val isLandscape: Boolean = false
)
