/*
 * Immutable state for WelnoDexComponent; by default the title is empty and every icon is hidden.
 */
package welnodex

import betting2.Visibility

data class WelnoDexViewState(
    val title: String = "",
    val hintIconViewState: Visibility = Visibility.Gone,
    val myCombiIconVisible: Boolean = false,
    val cashOutIconVisible: Boolean = false,
    val multiPlusIconVisible: Boolean = false,
    val boostIconVisible: Boolean = false,
) {
    /**
     * Ignores the hint icon; it only decides whether the gap before the trailing icons is drawn.
     */
    val anyIconVisible: Boolean = myCombiIconVisible || cashOutIconVisible || multiPlusIconVisible || boostIconVisible
}
