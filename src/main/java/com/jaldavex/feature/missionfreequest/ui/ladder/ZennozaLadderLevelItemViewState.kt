/*
 * Holds the display data for one ladder level and derives its icon tint and text colors from the
 * theme during composition. The defaults describe an empty, disabled, unwon level with icon id 0
 * and a blank caption.
 */
package com.jaldavex.feature.missionfreequest.ui.ladder

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import betting2.TextResource
import betting2.Visibility
import theme.themeColor074
import theme.themeColor111
import theme.themeColor131
import theme.themeColor176

data class ZennozaLadderLevelItemViewState(
    val textBottom: TextResource = TextResource.RawText(),
    val textReward: Visibility = Visibility.Gone,
    val iconId: Int = 0,
    val isEnabled: Boolean = false,
    val isWon: Boolean = false
) {

    // Disabled levels are drawn in grayscale
    val colorFilterIcon: ColorFilter?
        @Composable get() =
            if (!isEnabled) {
                val grayScale = ColorMatrix()
                // A saturation of 0 removes all color and leaves only luminance.
                grayScale.setToSaturation(0f)

                ColorFilter.colorMatrix(grayScale)
            } else {
                null
            }

    val colorTextReward: Color
        @Composable get() =
            if (isEnabled) {
                MaterialTheme.colors.themeColor074()
            } else {
                MaterialTheme.colors.themeColor176()
            }

    val colorTextBottom: Color
        @Composable get() =
            if (ZennozaLadderLevel.getValueForResId(iconId) == null) {
                if (iconId != 0 && isWon && isEnabled) {
                    MaterialTheme.colors.themeColor111()
                } else {
                    MaterialTheme.colors.themeColor131()
                }
            } else {
                MaterialTheme.colors.themeColor131()
            }

}
