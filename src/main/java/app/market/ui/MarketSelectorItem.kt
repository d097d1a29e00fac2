/*
 * Renders one BetOutcomeState as a single clickable row: its name as a one-line label, followed by
 * a tertiary, medium-size button showing its action text. The row and the button are both given
 * the same onClick, so a tap anywhere in the row runs that one callback. Only the shared name and
 * action fields are read, so MultiChance and Period render the same way.
 */
package app.market.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import compose.text.stringResource
import com.jaldavex.tactics.buttons.ButtonFromState
import com.jaldavex.tactics.buttons.ButtonSize
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.ButtonViewState
import app.text.style.Radius
import app.text.style.Spacing
import app.text.style.TextStyles
import app.text.style.selectorItemBackground
import app.text.style.selectorItemText
import ui.shape.ScoreboardThemeColors

@Composable
fun MarketSelectorItem(
    viewState: BetOutcomeState,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Clip comes before clickable and background so the ripple and the fill stay inside the
    // rounded shape. Padding comes last so it sits inside the tappable area, in start, top, end,
    // bottom order.
    Row(
        modifier = modifier
            .clip(ScoreboardThemeColors.roundedShape(Radius.Medium.value))
            .clickable(onClick = onClick)
            .background(MaterialTheme.colors.selectorItemBackground())
            .padding(Spacing.Small.value, Spacing.Xsmall.value, Spacing.Xxsmall.value, Spacing.Xsmall.value),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f lets the label take whatever width the button leaves, truncating with an
        // ellipsis instead of pushing the button out of the row.
        Text(
            modifier = Modifier.Companion.weight(1f),
            text = stringResource(viewState.name),
            style = TextStyles.selectorItemTitle(),
            color = MaterialTheme.colors.selectorItemText(),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        ButtonFromState(
            onClick = onClick,
            viewState = ButtonViewState(
                annotatedText = AnnotatedString(stringResource(viewState.action)),
                specs = ButtonSpecs(
                    type = ButtonType.TERTIARY,
                    size = ButtonSize.MEDIUM
                )
            )
        )
    }
}
