package update2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.update.ui.MandatoryUpdateViewModel

@Composable
fun MandatoryUpdateComponent(viewModel: MandatoryUpdateViewModel) {
    val state by viewModel.viewStatesAsState()
    // Only the bottom (update) button is wired; the screen shows no other button.
    UpdateScreen(
        updateViewState = state,
        onBottomButtonClick = viewModel::openUpdate,
    )
}
