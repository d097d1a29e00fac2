/*
 * Draws a market selection name followed by a short horizontal separator in one vertically
 * centered row. isNameSelected drives both the text color and the separator's strength, so the two
 * always switch together. The name's width cap comes from the screen width and the same two
 * spacing values that size the gap and the separator.
 */
package market.selection.viewstate

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.jaldavex.tactics.separators.Separator
import com.jaldavex.tactics.separators.SeparatorType
import app.text.style.Spacing
import theme.textStyle16EbCached
import theme.themeColor121
import theme.themeColor136

@Composable
fun MarketSelectionNameComponent(
    name: String,
    isNameSelected: Boolean,
    modifier: Modifier = Modifier,
) {
    // The cap follows the full screen width from the configuration, not the width the row is
    // actually given by its parent.
    val configuration = LocalConfiguration.current
    val paddingEnd = Spacing.Medium.value
    val selectionSpacing = Spacing.Xsmall.value
    // The name may take the screen width minus the separator's minimum width and the spacing
    val containerWidth = configuration.screenWidthDp.dp - paddingEnd - selectionSpacing

    val textStyle = textStyle16EbCached

    val textColor = if (isNameSelected) {
        MaterialTheme.colors.themeColor136
    } else {
        MaterialTheme.colors.themeColor121
    }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Long names wrap to at most three lines within the cap and are then cut off with an
        // ellipsis.
        Text(
            modifier = Modifier.widthIn(max = containerWidth),
            text = name,
            style = textStyle,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            color = textColor,
        )

        Spacer(modifier = Modifier.width(selectionSpacing))
        // The separator is at least paddingEnd wide, matching the room held back in
        // containerWidth, and 2dp tall.
        Separator(
            modifier = Modifier
                .widthIn(min = paddingEnd)
                .height(2.dp),
            type = if (isNameSelected) {
                SeparatorType.STRONG
            } else {
                SeparatorType.SOFT
            }
        )
    }
}
