/*
 * Maps the MatchEmptyState to one message and shows it centred above a secondary button labelled
 * with the retry string. Both strings come from stringResourceWithPreview. The composable keeps no
 * state and passes taps to onRetry.
 */
package errorview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.text.style.Spacing
import app.text.style.TextStyles
import com.jaldavex.tactics.buttons.ButtonFromState
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.ButtonViewState
import compose.text.stringResourceWithPreview
import designsystem.textPrimary
import matchitem.CategoryEmptyState
import matchitem.LiveEmptyState
import matchitem.MatchClosedEmptyState
import matchitem.MatchEmptyState
import matchitem.NoMarketsEmptyState
import reg.jaldavex.sport.R

/**
 * What an event page shows instead of its markets: why there are none, and a button that loads
 * the event again.
 */
@Composable
fun ErrorView(
    viewState: MatchEmptyState,
    modifier: Modifier = Modifier,
    onRetry: () -> Unit,
) {
    // The when is used as an expression without an else branch. It compiles only while these four
    // objects cover every MatchEmptyState, so any new state needs its own branch here. For
    // example, MatchClosedEmptyState shows R.string.matchFinished.
    val text = when (viewState) {
        CategoryEmptyState -> stringResourceWithPreview(R.string.event_empty_category)
        LiveEmptyState -> stringResourceWithPreview(R.string.event_empty_live)
        MatchClosedEmptyState -> stringResourceWithPreview(R.string.matchFinished)
        NoMarketsEmptyState -> stringResourceWithPreview(R.string.event_empty_markets)
    }
    // Spacing.Space300 separates the message from the button, and the column centres both
    // horizontally.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(Spacing.Space300.value),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = text,
            color = MaterialTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
            style = TextStyles.textStyle14Ebnormal(),
        )
        // The button takes no modifier of its own, and every tap calls onRetry directly.
        ButtonFromState(
            onClick = onRetry,
            viewState = ButtonViewState(
                text = stringResourceWithPreview(R.string.retry),
                specs = ButtonSpecs(type = ButtonType.SECONDARY),
            ),
        )
    }
}
