/*
 * Draws one selection as two stacked rows: an icon beside the selection name, then a thin vertical
 * divider beside the market name. The divider's colour and height come from the view state's
 * isLast flag and the isSelected argument. Both texts use the view state's colour, which depends
 * on whether the selection is live. Both texts also have a fixed 212dp width, so long names have
 * to fit that width instead of widening the row.
 */
package velvaro.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.icons.IconResources
import app.text.style.ColorTokens
import app.text.style.IconSize
import app.text.style.Spacing
import app.text.style.TextStyles
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.widget.MiddleEllipsisText
import compose.text.toAnnotatedString

/**
 * isSelected is given separately from the view state and changes only the divider's height.
 */
@Composable
fun VelvaRoSelectionComponent(viewState: VelvaRoSelectionViewState, isSelected: Boolean) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Modifier order matters: both paddings come before the background, so the accent
                // circle is drawn only over the sized icon area. The icon ends up offset from the
                // top by Xxsmall plus Xxxsmall.
                Icon(
                    painter = painterResource(IconResources.selectionIcon),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(Spacing.Xxsmall.value)
                        .padding(top = Spacing.Xxxsmall.value)
                        .background(ColorTokens.selectionAccent(MaterialTheme.colors), CircleShape)
                        .size(IconSize.Xsmall.value),
                    tint = ColorTokens.selectionIconTint(MaterialTheme.colors)
                )

                // Only the plain text of the annotated string is passed, so any styling spans it
                // carried are dropped. The 22dp height matches no other element.
                MiddleEllipsisText(
                    text = viewState.selectionName.toAnnotatedString().text,
                    modifier = Modifier
                        .height(22.dp)
                        .width(212.dp)
                        .withTestTag("VelvaRoSelectionName"),
                    style = TextStyles.selectionName(),
                    color = viewState.textColor
                )
            }
            // IntrinsicSize.Min sizes the row to its children's minimum intrinsic height, so the
            // divider's explicit height sets how tall the row is.
            Row(
                modifier = Modifier.height(IntrinsicSize.Min).fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The 1dp line with 9.5dp on each side takes up 20dp of width before the market
                // name starts.
                Divider(
                    modifier = Modifier
                        .padding(horizontal = 9.5.dp)
                        .height(
                            if (isSelected) {
                                // A selected item gets a longer connector, 38dp against 30dp,
                                // which makes the row 8dp taller.
                                38.dp
                            } else {
                                30.dp
                            }
                        )
                        .width(1.dp),
                    color = if (!viewState.isLast) {
                        // Every row except the last draws the connector in the accent colour, so
                        // the line runs on from one selection to the next.
                        ColorTokens.selectionAccent(MaterialTheme.colors)
                    } else {
                        // For the last item the divider stays transparent, keeping its space in
                        // the layout so the market name lines up with the rows above.
                        Color.Transparent
                    }
                )
                // The top padding is applied inside the fixed 20dp height, so it takes space from
                // the text itself rather than adding to the row.
                MiddleEllipsisText(
                    text = viewState.marketName.toAnnotatedString().text,
                    modifier = Modifier
                        .height(20.dp)
                        .width(212.dp)
                        .padding(top = Spacing.Xxxsmall.value)
                        .withTestTag("VelvaRoMarketName"),
                    style = TextStyles.marketName(),
                    color = viewState.textColor
                )
            }
        }
    }
}
