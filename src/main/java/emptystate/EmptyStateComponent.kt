/*
 * Lays out an empty page's message above a text button, in a column centred horizontally with
 * Spacing.Small between the two. Both strings are resource ids carried by EmptyStateViewState and
 * are resolved with stringResource during composition. The component keeps no state.
 */
package emptystate

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.text.style.Spacing
import emptystateview.EmptyStateViewState

/** An empty page's message and, below it, its button, which calls [onClick]. */
@Composable
fun EmptyStateComponent(
    viewState: EmptyStateViewState,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(Spacing.Small.value),
    ) {
        Text(
            text = stringResource(viewState.message),
            style = MaterialTheme.typography.body1,
            textAlign = TextAlign.Center,
        )
        // Each tap goes straight to onClick, with nothing done in between.
        TextButton(onClick = onClick) {
            Text(text = stringResource(viewState.button))
        }
    }
}
