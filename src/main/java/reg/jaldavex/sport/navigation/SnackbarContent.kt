/*
 * Places the snackbar host above the bottom UI: Large spacing is always applied as bottom padding,
 * then through conditional a 60dp padding while the bottom bar shows and a 64dp padding while
 * GalsaVex is displayed and the AlriTor view is not Hidden. Both conditions come from State, so
 * either change recomposes the host with new padding.
 */
package reg.jaldavex.sport.navigation

import androidx.compose.foundation.layout.padding
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jaldavex.compose.conditional
import com.jaldavex.core.snackbar.ui.SnackbarHost
import com.jaldavex.feature.alritor.ui.AlriTorViewState
import app.text.style.Spacing

internal class SnackbarContent(
        private val mainViewState: State<MainViewState>,
        private val alriTorState: State<AlriTorViewState>,
) {
    @Composable
    operator fun invoke(it: SnackbarHostState) {
        SnackbarHost(
            modifier =
            Modifier
                .padding(bottom = Spacing.Large.size)
                .conditional(mainViewState.value.displayBottomBar, BottomPadding60Modifier)
                .conditional(
                    mainViewState.value.displayGalsaVex &&
                            alriTorState.value !is AlriTorViewState.Hidden,
                    BottomPadding64Modifier,
                ),
        )
    }

    private val BottomPadding60Modifier: @Composable Modifier.() -> Modifier = {
        Modifier.padding(bottom = 60.dp)
    }

    private val BottomPadding64Modifier: @Composable Modifier.() -> Modifier = {
        Modifier.padding(bottom = 64.dp)
    }
}
