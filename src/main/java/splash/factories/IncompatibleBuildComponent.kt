/*
 * Shows the update screen for an incompatible build, driven by the view model's current state,
 * with the two screen buttons routed back to the view model.
 */
package splash.factories

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.feature.splash.ui.incompatible.IncompatibleBuildViewModel
import update2.UpdateScreen

@Composable
fun IncompatibleBuildComponent(viewModel: IncompatibleBuildViewModel) {
    // The delegated state makes this composable recompose each time the view model emits a new
    // view state.
    val viewState by viewModel.viewStatesAsState()
    UpdateScreen(
        updateViewState = viewState,
        onBottomButtonClick = viewModel::openSportSite,
        onMessageButtonClick = viewModel::openFaq,
    )
}
