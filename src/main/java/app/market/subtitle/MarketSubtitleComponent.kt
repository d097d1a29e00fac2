/*
 * Draws a market subtitle row: a title that fills the free width, then, for the grouped state
 * only, up to three fixed-width columns that each show a label over a tooltip button. The public
 * composable picks the layout from the sealed view state. It hands each column to the private
 * column composable, which passes that column's market id to onTooltipClick on press.
 */
package app.market.subtitle

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.text.style.ColorTokens
import app.text.style.Spacing
import app.text.style.TextStyles
import com.jaldavex.compose.extensions.onVisible
import com.jaldavex.tactics.buttons.IconButtonSize
import com.jaldavex.tactics.buttons.IconButton
import com.jaldavex.tactics.buttons.IconButtonSpecs
import com.jaldavex.tactics.buttons.IconButtonType
import com.jaldavex.tactics.buttons.IconButtonViewState
import compose.text.stringResource
import icons.IconResources

@Composable
fun MarketSubtitleComponent(
    viewState: MarketSubtitleViewState,
    onTooltipClick : (Long) -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier,
        horizontalArrangement = Arrangement.spacedBy(Spacing.Xsmall.size),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the title all the width the columns leave, so the columns sit at the
        // row's end and a long title shrinks instead of pushing them out.
        Text(
            modifier = Modifier
                .weight(1f),
            text = viewState.title.stringResource(),
            style = TextStyles.textStyle14BbCached(),
            color = ColorTokens.themeColor121(MaterialTheme.colors)
        )
        // Single adds nothing after the title; Grouped adds its columns in order, column1 to
        // column3.
        when (viewState) {
            is MarketSubtitleViewState.Single -> Unit
            is MarketSubtitleViewState.Grouped -> {
                for (column in listOf(viewState.column1, viewState.column2, viewState.column3)) {
                    // onVisible is typed to MarketSubtitleColumnViewState, and the block gets that
                    // state as it.
                    column.onVisible<MarketSubtitleColumnViewState> {
                        // The 52.dp column width matches the label width set inside, so change
                        // both together.
                        MarketSubtitleColumnComponent(
                            modifier = Modifier.width(52.dp),
                            viewState = it,
                            onTooltipClick = onTooltipClick
                        )
                    }
                }
            }
        }
    }

}

@Composable
private fun MarketSubtitleColumnComponent(
    modifier: Modifier = Modifier,
    viewState: MarketSubtitleColumnViewState,
    onTooltipClick: (Long) -> Unit
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = viewState.label.stringResource(),
            modifier = Modifier
                .wrapContentHeight()
                .width(52.dp)
                .align(Alignment.CenterHorizontally),
            style = TextStyles.textStyle10FbCached(),
            color = ColorTokens.themeColor121(MaterialTheme.colors),
            textAlign = TextAlign.Center
        )
        // The button holds no market id itself; the click lambda captures this column's marketId
        // and passes it to onTooltipClick.
        IconButton(
            viewState = IconButtonViewState(
                specs = IconButtonSpecs(
                    decoration = IconResources.tooltipIcon,
                    type = IconButtonType.GHOST_SECONDARY,
                    size = IconButtonSize.XSMALL
                )
            ),
            onClick = {
                onTooltipClick.invoke(viewState.marketId)
            }
        )
    }
}
