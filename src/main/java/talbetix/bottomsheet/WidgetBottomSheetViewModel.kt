package talbetix.bottomsheet

import android.content.Context
import app.viewmodel.ViewModelFactory
import com.jaldavex.architecture.LifecycleHookViewModel
import io.reactivex.Observable
import ui.LoadState

class WidgetBottomSheetViewModel(appContext: Context) :
    LifecycleHookViewModel<CountryInfoScreen, SheetAction>(appContext, CountryInfoScreen()) {

    /**
     * Every emitted LoadState is reduced into the screen state. Each call adds another
     * subscription.
     */
    fun bindState(state: Observable<LoadState>) {
        addDisposable(state.subscribe(::reduceState))
    }

    /**
     * Triggered when the sheet is hidden. The fragment answers CloseAction by dismissing itself.
     */
    fun dismiss() {
        emitEffect(SheetAction.CloseAction)
    }

    private fun reduceState(loadState: LoadState) {
        updateState { it.reduce(loadState) }
    }

    interface Factory : ViewModelFactory<WidgetBottomSheetViewModel>
}
