/*
 * Text paired with an icon style: either None, or tagged as Occasion or Var.
 */
package scoreboard3

import ui.style.IconStyle

sealed class StyledText {
    abstract val text: String
    abstract val style: IconStyle

    /**
     * None still supplies the Light style, so callers need no null check.
     */
    data object None : StyledText() {
        override val text: String = ""
        override val style: IconStyle = IconStyle.Light
    }

    data class Occasion(
        override val text: String,
        override val style: IconStyle,
    ) : StyledText()

    data class Var (
        override val text: String,
        override val style: IconStyle,
    ) : StyledText()
}
