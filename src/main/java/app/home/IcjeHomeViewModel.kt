package app.home

import android.content.Context
import com.jaldavex.architecture.ScopedViewModel
import r7.UiEvent

class IcjeHomeViewModel(
    appContext: Context,
) : ScopedViewModel<Unit, IcjeHomeEvent>(appContext, Unit) {
    /**
     * Factory to instantiate the [IcjeHomeViewModel].
     */
    interface IcjeHomeViewModelProvider : UiEvent<IcjeHomeViewModel>

    /**
     * Each click maps to exactly one effect. State is Unit and is never changed here.
     */
    fun handleAction(action: ClickAction) {
        when (action) {
            ClickAction.ClickStartTestButton -> emitEffect(IcjeHomeEvent.StartTest)
            ClickAction.ClickPrivacyPolicy -> emitEffect(IcjeHomeEvent.GoToPrivacyPolicy)
            ClickAction.ClickBack -> emitEffect(IcjeHomeEvent.Close)
        }
    }
}
