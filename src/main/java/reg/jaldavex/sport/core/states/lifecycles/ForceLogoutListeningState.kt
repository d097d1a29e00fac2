/*
 * Adds nothing of its own: it forwards its dispatcher, session manager and force-logout handler
 * unchanged to ForceLogoutLifecycle, so all force-logout listening behaviour lives in that base
 * class.
 */
package reg.jaldavex.sport.core.states.lifecycles

import com.jaldavex.feature.login.domain.usecase.ForceLogoutHandler
import com.jaldavex.user.SessionManager
import kotlinx.coroutines.CoroutineDispatcher
import reg.jaldavex.sport.core.states.ForceLogoutLifecycle

class ForceLogoutListeningState(
    coroutineDispatcher: CoroutineDispatcher,
    userManager: SessionManager,
    startListeningForceLogoutUseCase: ForceLogoutHandler,
) : ForceLogoutLifecycle(
        coroutineDispatcher,
        userManager,
        startListeningForceLogoutUseCase,
    )
