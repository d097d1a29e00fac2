/*
 * Draws an action sheet from the view model's latest state and sends each chosen action, with
 * hiding sent as Dismiss, to that state's callback.
 */
package alroza

import androidx.compose.runtime.Composable
import app.actionsheet.ActionSheetView
import com.jaldavex.compose.viewStatesAsState

@Composable
fun AlroZaComponent(viewModel: AlroZaViewModel) {
    viewStatesAsState(viewModel = viewModel).let {
        ActionSheetView(
            viewState = it.value.actionSheetViewState,
            onAction = { action -> it.value.onActionSheetAction(action as AlroZaAction) },
            onHide = { it.value.onActionSheetAction.invoke(AlroZaAction.Dismiss) }
        )
    }
}
