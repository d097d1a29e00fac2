package reg.jaldavex.sport.navigation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.e1_2
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.q1_2
import androidx.compose.foundation.layout.s0_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jaldavex.compose.conditional
import com.jaldavex.toolbar.MainHeaderComponent

/**
 * Hosts the navigation entry with an optional header overlay. States are read inside invoke, so
 * changes to them recompose this content.
 */
internal class MainContent(
        private val activity: MainActivity,
        private val viewModel: MainViewModel,
        private val flagState: State<Boolean>,
        private val mainState: State<MainViewState>,
        private val toggleState: State<Boolean>,
) {
    @Composable
    operator fun invoke(it: s0_2) {
        Box(modifier = e1_2.f(Modifier, 0.0f, 1, null), contentAlignment = Alignment.o()) {
            val supportFragmentManager = activity.supportFragmentManager
            // FillModifier is added when flagState is true, and 60dp bottom padding when
            // showBottomPadding is set, the value SnackbarContent uses for that flag.
            activity.renderMainNavigationEntry(
                supportFragmentManager, viewModel,
                e1_2.f(Modifier, 0.0f, 1, null)
                    .conditional(flagState.value, FillModifier)
                    .conditional(mainState.value.showBottomPadding, BottomPaddingModifier),
            )
            // Declared after the navigation entry, so Box draws the header above it.
            if (toggleState.value) {
                MainHeaderComponent(modifier = e1_2.h(Modifier, 0.0f, 1, null))
            }
        }
    }

    private val FillModifier: @Composable Modifier.() -> Modifier = { q1_2.c(this) }
    private val BottomPaddingModifier: @Composable Modifier.() -> Modifier = {
        padding(bottom = 60.dp)
    }
}
