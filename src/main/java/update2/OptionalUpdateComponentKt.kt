/*
 * Draws the update screen from the view model's state. The bottom button calls
 * onPositiveButtonClicked, and both the secondary button and back call onNegativeButtonClicked, so
 * back acts like that button.
 */
package update2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.update.ui.OptionalUpdateViewModel

@Composable
fun OptionalUpdateComponent(
    viewModel: OptionalUpdateViewModel,
) {
    val state by viewModel.viewStatesAsState()
    UpdateScreen(
        updateViewState = state,
        onBottomButtonClick = viewModel::onPositiveButtonClicked,
        onSecondaryButtonClick = viewModel::onNegativeButtonClicked,
        onBackClick = viewModel::onNegativeButtonClicked,
    )
}
