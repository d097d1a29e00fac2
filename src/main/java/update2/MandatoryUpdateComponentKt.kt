package update2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.update.ui.MandatoryUpdateViewModel

@Composable
fun MandatoryUpdateComponent(viewModel: MandatoryUpdateViewModel) {
    val state by viewModel.viewStatesAsState()
    // Only the update callback is passed here; later, dismiss and contact are omitted.
    UpdateScreen(
        state = state,
        onUpdateClick = viewModel::goToUpdate,
    )
}
