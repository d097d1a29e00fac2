/*
 * Holds no screen state, using Unit for it, and turns each click action into a one-off
 * IcjeHomeEvent effect that the home destination observes to navigate or close.
 */
package app.home

import android.content.Context
import com.jaldavex.architecture.ScopedViewModel

class IcjeHomeViewModel(
    appContext: Context,
) : ScopedViewModel<Unit, IcjeHomeEvent>(appContext, Unit) {
    /**
     * Factory to instantiate the [IcjeHomeViewModel].
     */
    interface IcjeHomeViewModelProvider {
        fun get(): IcjeHomeViewModel
    }

    fun handleAction(action: ClickAction) {
        when (action) {
            is ClickAction.ClickStartTestButton -> emitEffect(IcjeHomeEvent.StartTest)
            is ClickAction.ClickPrivacyPolicy -> emitEffect(IcjeHomeEvent.GoToPrivacyPolicy)
            is ClickAction.ClickBack -> emitEffect(IcjeHomeEvent.Close)
        }
    }
}
