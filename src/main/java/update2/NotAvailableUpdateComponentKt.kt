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
    // The bottom (support) button opens the help center, the message button the web route.
    UpdateScreen(
        updateViewState = state,
        onBottomButtonClick = viewModel::openSupportPage,
        onMessageButtonClick = viewModel::openNotAvailablePage,
    )
}
