/*
 * On entry, passes any pending deeplink from the relay to accept. If the relay holds none, it
 * reports an IllegalStateException.
 */
package reg.jaldavex.sport.core.states.lifecycles

import app.errorhandling.ErrorReporter
import app.statemachine.BaseStore
import app.statemachine.EventEmitter
import deeplink.DeeplinkRelay
import kotlinx.coroutines.CoroutineDispatcher
import reg.jaldavex.sport.core.states.LoginState

class DeeplinkLifecycle(
        coroutineDispatcher: CoroutineDispatcher,
        private val deeplinkManager: DeeplinkRelay
) : BaseStore<LoginState>(coroutineDispatcher) {

    override fun onEvent(eventEmitter: EventEmitter<LoginState>) {
        super.onEvent(eventEmitter)
        deeplinkManager.deeplink?.let { deeplink ->
            deeplinkManager.accept(deeplink)
        } ?: ErrorReporter.report(IllegalStateException())

        // LogoutState is emitted whether or not a deeplink was found, so a missing deeplink never
        // stalls the flow.
        eventEmitter.emit(LoginState.LogoutState)
    }
}
