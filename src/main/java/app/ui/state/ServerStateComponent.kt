/*
 * Renders the server-state screen as a full-size column, with a logo header above the shared state
 * screen. The public composable collects view state from the view model and passes its retry and
 * check-resolution methods to a stateless private view.
 */
package app.ui.state

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.serverstate.ui.ServerStateViewModel
import com.jaldavex.toolbar.LogoHeaderComponent

@Composable
fun ServerStateComponent(viewModel: ServerStateViewModel) {
    val viewState by viewStatesAsState(viewModel)
    ServerStateView(viewState, viewModel::onRetryClick, viewModel::onCheckResolutionClick)
}

@Composable
private fun ServerStateView(viewState: ServerStateViewState, onRetryClick: () -> Unit, onCheckResolutionClick: () -> Unit) {
    Column(modifier = Modifier.fillMaxSize().withTestTag("ServerStateView")) {
        LogoHeaderComponent(modifier = Modifier.fillMaxWidth())
        // The callbacks go in by position, resolution before retry, which is the reverse of this
        // function's own parameter order.
        CommonServerStateScreen(
            viewState,
            onCheckResolutionClick,
            onRetryClick,
            modifier = Modifier.fillMaxWidth().weight(1f)
        )
    }
}
