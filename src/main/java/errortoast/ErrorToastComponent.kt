/*
 * Shows the fixed generic error text in a rounded box with the snackbar colours, and after a delay
 * sends ToastAction.Dismissed, the only action it has. The toast does not remove itself.
 */
package errortoast

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import reg.jaldavex.sport.R
import tokens.snackbarBackground
import tokens.snackbarText

sealed interface ToastAction {
    data object Dismissed : ToastAction
}

/**
 * A generic error toast that dismisses itself after [durationMillis], reporting [ToastAction.Dismissed].
 */
@Composable
fun ErrorToastComponent(
    onAction: (ToastAction) -> Unit,
    modifier: Modifier = Modifier,
    durationMillis: Long = 3_000L,
) {
    // Keyed on Unit, the effect starts once when the toast enters composition and is not restarted
    // on recomposition. A later durationMillis or onAction is therefore not picked up. If the
    // toast leaves composition before the delay ends, the coroutine is cancelled and Dismissed is
    // never sent. With the default value, Dismissed arrives 3000 ms after the first composition.
    LaunchedEffect(Unit) {
        delay(durationMillis)
        onAction(ToastAction.Dismissed)
    }
    // The first padding(16.dp) is a margin outside the background. The second spaces the text
    // inside the coloured box.
    Text(
        text = stringResource(R.string.generic_error),
        color = MaterialTheme.colors.snackbarText,
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp)
            .background(MaterialTheme.colors.snackbarBackground, RoundedCornerShape(8.dp))
            .padding(16.dp),
    )
}
