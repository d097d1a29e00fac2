package update2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.update.ui.NotAvailableUpdateViewModel

@Composable
fun NotAvailableUpdateComponent(
    viewModel: NotAvailableUpdateViewModel,
) {
    val state by viewModel.viewStatesAsState()
    // Update opens the web route and contact opens the help center; no later or dismiss callbacks.
    UpdateScreen(
        state = state,
        onUpdateClick = viewModel::goToWeb,
        onContactClick = viewModel::goToGoogleHelpCenter,
    )
}
