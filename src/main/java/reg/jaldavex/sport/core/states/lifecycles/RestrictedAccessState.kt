/*
 * Picks between two exits from the restricted-access step for each validated login info. An
 * unrestricted login clears the restricted rights and emits ForceLogoutState at once. A restricted
 * login asks the popup store for handling and runs the exclusion use case, and the transition then
 * waits for the popup store to report Handled. Both sources are observed from onEvent: the info
 * flow in the store scope, and the popup state through a subscription registered with this store.
 */
package reg.jaldavex.sport.core.states.lifecycles

import app.extensions.isTrue
import app.statemachine.BaseStore
import app.statemachine.EventEmitter
import app.userstate.UserHandledStateStore
import com.jaldavex.feature.exclusion.domain.usecase.ClearExclusionUseCase
import com.jaldavex.feature.exclusion.domain.usecase.ResetRestrictedAccessRightsUseCase
import com.jaldavex.feature.login.domain.usecase.login.ObserveLoginValidatedInfoUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import reg.jaldavex.sport.core.states.LoginState

class RestrictedAccessState(
    coroutineDispatcher: CoroutineDispatcher,
    private val fetchRestrictedAccessRightsUseCase: ClearExclusionUseCase,
    private val restrictedPopupManager: UserHandledStateStore,
    private val observeLoginValidatedInfoUseCase: ObserveLoginValidatedInfoUseCase,
    private val resetRestrictedAccessRightsUseCase: ResetRestrictedAccessRightsUseCase,
) : BaseStore<LoginState>(coroutineDispatcher) {

    override fun onEvent(eventEmitter: EventEmitter<LoginState>) {
        super.onEvent(eventEmitter)
        observeLoginValidatedInfoUseCase
            .authenticationEvents()
            .onEach { info ->
                if (info.isRestrictedAccess.isTrue) {
                    restrictedPopupManager.requestHandling()
                    fetchRestrictedAccessRightsUseCase.execute()
                } else {
                    resetRestrictedAccessRightsUseCase.clear()
                    // The unrestricted path is the only one that emits straight from the info
                    // flow.
                    eventEmitter.emit(LoginState.ForceLogoutState)
                }
            }.launchIn(scope)

        restrictedPopupManager.state.subscribe { onPopupState(eventEmitter, it) }.addDisposable(this)
    }

    private fun onPopupState(
        eventEmitter: EventEmitter<LoginState>,
        it: UserHandledStateStore.State,
    ) {
        // Only Handled moves on; NotHandled and ToHandle leave the machine waiting, and listing
        // every subtype keeps the when exhaustive.
        when (it) {
            is UserHandledStateStore.State.Handled -> eventEmitter.emit(LoginState.ForceLogoutState)
            is UserHandledStateStore.State.NotHandled,
            is UserHandledStateStore.State.ToHandle,
            -> Unit
        }
    }
}
