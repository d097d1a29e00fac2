/*
 * View model that mirrors an external stream of load states into its view state and turns a
 * dismiss request into a close effect. Its state starts as loading.
 */
package talbetix.bottomsheet

import android.content.Context
import viewmodel.ViewModelFactory
import com.jaldavex.architecture.LifecycleHookViewModel
import io.reactivex.Observable
import ui.LoadState

class WidgetBottomSheetViewModel(appContext: Context) :
    LifecycleHookViewModel<WidgetBottomSheetViewState, SheetAction>(appContext, WidgetBottomSheetViewState()) {

    fun bindState(state: Observable<LoadState>) {
        // Each emission replaces the whole state. The subscription joins the view model's
        // disposables, and every call adds another subscription.
        state.subscribe(::reduceState).addDisposable()
    }

    fun dismiss() {
        emitEffect(SheetAction.CloseAction.INSTANCE)
    }

    private fun reduceState(loadState: LoadState) {
        updateState { it.reduce(loadState) }
    }

    interface Factory : ViewModelFactory<WidgetBottomSheetViewModel>
}

/** The widget sheet's loading state; each new [LoadState] replaces the previous one. */
data class WidgetBottomSheetViewState(val loadState: LoadState = LoadState.IsLoading.INSTANCE) {
    fun reduce(loadState: LoadState): WidgetBottomSheetViewState = copy(loadState = loadState)
}
