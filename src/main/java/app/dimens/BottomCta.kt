package app.dimens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.text.style.Spacing
import com.jaldavex.tactics.buttons.TextButton
import compose.text.stringResource

/**
 * The full-width call to action at the bottom of a screen; shows nothing while the state hides it.
 */
@Composable
fun BottomCta(
    state: BottomCtaViewState,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    if (!state.isVisible) return
    TextButton(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth()
            .padding(Spacing.Medium.value),
        text = state.text.stringResource(),
        enabled = state.isEnabled,
        loading = state.isLoading,
    )
}
