/*
 * Starts app-wide background work when an AppInitializer is constructed, so the instance exists
 * only for its side effects. One coroutine waits for the app to reach the foreground and then for
 * connectivity, and calls clear() only if both waits return true. A second coroutine collects the
 * authorization flow and logs the session out on failures. After both launches, the login and
 * onboarding state machines are started.
 */
package reg.jaldavex.sport.core

import com.jaldavex.core.authentication.domain.model.AuthenticationError
import com.jaldavex.core.authentication.domain.usecase.ObserveAuthorizedUseCase
import com.jaldavex.core.meldalio.domain.usecase.ClearFeatureFlipsUseCase
import com.jaldavex.sdk.lifecycle.AppForegroundObserver
import com.jaldavex.sdk.network.ConnectivityObserver
import com.jaldavex.user.SessionManager
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.onFailure
import app.onboarding.OnboardingStateMachine
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import reg.jaldavex.sport.core.states.LoginStateMachine

class AppInitializer(
    userManager: SessionManager,
    loginLifecycle: LoginStateMachine,
    onboardingStateMachine: OnboardingStateMachine,
    appLifecycleObserver: AppForegroundObserver,
    fetchFeatureFlipsUseCase: ClearFeatureFlipsUseCase,
    networkManager: ConnectivityObserver,
    applicationScope: CoroutineScope,
    observeAuthorizedUseCase: ObserveAuthorizedUseCase,
    private val defaultDispatcher: CoroutineDispatcher,
) {
    init {
        applicationScope.launch {
            if (appLifecycleObserver.awaitForegroundOnce()) {
                if (networkManager.awaitOnline()) {
                    fetchFeatureFlipsUseCase.clear()
                }
            }
        }
        // UNDISPATCHED runs the block on the calling thread up to its first suspension, so
        // collection is subscribed before the state machines below start; later resumptions run on
        // defaultDispatcher.
        applicationScope.launch(defaultDispatcher, CoroutineStart.UNDISPATCHED) {
            observeAuthorizedUseCase.observeAuthorized().collect(AuthResultCollector(userManager))
        }
        loginLifecycle.createStateMachine()
        onboardingStateMachine.start()
    }

    private class AuthResultCollector(private val sessionManager: SessionManager) :
        FlowCollector<Result<*, AuthenticationError>> {
        override suspend fun emit(value: Result<*, AuthenticationError>) {
            handleAuthResult(result = value)
        }

        private fun handleAuthResult(result: Result<*, AuthenticationError>) {
            // Ok values are ignored; each failure calls logout only while the session still
            // reports authenticated, so repeated failures after a logout do nothing.
            result.onFailure {
                if (sessionManager.isAuthenticated()) {
                    sessionManager.logout()
                }
            }
        }
    }
}
