/*
 * Adds no behaviour of its own. It only applies the base transitions: session loss to MissionState
 * and background to SetupState.
 */
package reg.jaldavex.sport.application.onboarding.state

import com.jaldavex.sdk.lifecycle.AppForegroundObserver
import com.jaldavex.user.SessionManager
import kotlinx.coroutines.CoroutineDispatcher

class UserStatusOnboardingState(
    defaultDispatcher: CoroutineDispatcher,
    userManager: SessionManager,
    appLifecycleObserver: AppForegroundObserver
) : BaseOnboardingState(
    defaultDispatcher,
    userManager,
    appLifecycleObserver,
)
