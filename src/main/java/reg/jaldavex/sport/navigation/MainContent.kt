/*
 * Lays out the main screen inside a full-size box: the activity's main navigation entry fills it,
 * and a header is drawn over its top edge when toggleState is true. All three State holders are
 * read during composition, so a change to any of them recomposes the box with new padding or
 * header visibility.
 */
package reg.jaldavex.sport.navigation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jaldavex.compose.conditional
import com.jaldavex.toolbar.MainHeaderComponent

internal class MainContent(
        private val activity: MainActivity,
        private val viewModel: MainViewModel,
        private val flagState: State<Boolean>,
        private val mainState: State<MainViewState>,
        private val toggleState: State<Boolean>,
) {
    @Composable
    operator fun invoke(it: PaddingValues) {
        // Box draws children in order, so the header, added after the navigation entry, overlays
        // it; TopCenter pins it to the top.
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopCenter) {
            val supportFragmentManager = activity.supportFragmentManager
            // Status bar padding is added when flagState is true, and 60dp bottom padding while the
            // bottom bar shows, the flag SnackbarContent uses too.
            activity.renderMainNavigationEntry(
                supportFragmentManager, viewModel,
                Modifier.fillMaxSize()
                    .conditional(flagState.value, FillModifier)
                    .conditional(mainState.value.displayBottomBar, BottomPaddingModifier),
            )
            // Reading toggleState.value here subscribes this composition, so flipping it adds or
            // removes the header without rebuilding the navigation entry's modifier inputs.
            if (toggleState.value) {
                MainHeaderComponent(modifier = Modifier.fillMaxWidth())
            }
        }
    }

    /**
     * Held as fields, so each recomposition passes the same lambda instances to conditional.
     */
    private val FillModifier: @Composable Modifier.() -> Modifier = { statusBarsPadding() }
    private val BottomPaddingModifier: @Composable Modifier.() -> Modifier = {
        padding(bottom = 60.dp)
    }
}
