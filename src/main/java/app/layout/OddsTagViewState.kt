/*
 * Holds what one odds tag shows and maps its change type to the arrows, opacity, colour and text
 * decoration that the tag's layouts read.
 */
package app.layout

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextDecoration
import app.text.style.ColorTokens
import betting4.Decimal
import betting4.emptyAmount

/**
 * The defaults give an empty value, no old value and emptyAmount odds, which OddsTag treats as
 * having no earlier odds to compare with.
 */
data class OddsTagViewState(
    val type: OddsChangeType = OddsChangeType.DEFAULT,
    val value: String = "",
    val oldValue: String? = null,
    val odds: Decimal = emptyAmount
) {
    /**
     * Only the exact UP and DOWN types count, so same-line and two-line moves show no arrows.
     */
    val isUp get() = type == OddsChangeType.UP
    val isDown get() = type == OddsChangeType.DOWN

    val alpha
        get() = when (type) {
            OddsChangeType.SUSPENDED -> OddsTagAlpha.LIGHT.value
            else -> OddsTagAlpha.FULL.value
        }

    val textColor: Color
        /**
         * The when has no else, so it names every OddsChangeType constant, and a new constant will
         * not compile until it gets a colour here. The getter is composable because it reads the
         * theme colours.
         */
        @Composable get() = when (type) {
            OddsChangeType.SUSPENDED, OddsChangeType.DEFAULT -> ColorTokens.themeColor108(MaterialTheme.colors)
            OddsChangeType.ERROR, OddsChangeType.DOWN, OddsChangeType.TWO_LINE_DOWN, OddsChangeType.SAME_LINE_DOWN -> ColorTokens.themeColor102(
                MaterialTheme.colors
            )
            OddsChangeType.UP, OddsChangeType.TWO_LINE_UP, OddsChangeType.SAME_LINE_UP -> ColorTokens.themeColor111(
                MaterialTheme.colors
            )
            OddsChangeType.SAME_LINE_MULTI, OddsChangeType.TWO_LINE_MULTI -> ColorTokens.themeColor098(
                MaterialTheme.colors
            )
        }

    /**
     * Only SUSPENDED strikes the value through, which pairs with its lighter alpha.
     */
    fun getTextStyle(): TextDecoration = when (type) {
        OddsChangeType.SUSPENDED -> TextDecoration.LineThrough
        else -> TextDecoration.None
    }
}
