/*
 * Shows the update screen for an unsupported app version. It collects the view model's view states
 * as Compose state and routes the bottom button to onUpdateClick and back to onContinueClick.
 */
package splash

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.feature.splash.ui.notsupported.NotSupportedViewModel
import update2.UpdateScreen

@Composable
fun NotSupportedVersionComponent(
    viewModel: NotSupportedViewModel,
) {
    val state by viewModel.viewStatesAsState()
    UpdateScreen(
        updateViewState = state,
        onBottomButtonClick = viewModel::onUpdateClick,
        onBackClick = viewModel::onContinueClick,
    )
}
