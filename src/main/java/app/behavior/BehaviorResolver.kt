package app.behavior

import com.jaldavex.user.SessionManager
import app.extensions.orFalse

class BehaviorResolver(private val userManager: SessionManager) {

    /**
     * Order matters: with no authenticated user the result is register, even though
     * isDepositAllowed would also return false then.
     */
    fun resolveBehavior(): Behavior = when {
        userManager.isAuthenticated().not() -> Behavior.BEHAVIOR_REGISTER
        isDepositAllowed().not() -> Behavior.BEHAVIOR_SELF_EXCLUSION
        else -> Behavior.BEHAVIOR_DEPOSIT
    }

    // False when there is no session or user, otherwise true unless the user is self-excluded
    fun isDepositAllowed(): Boolean {
        return userManager.getAuthenticatedSession()?.user?.isRestrictedAccess?.not().orFalse()
    }

    enum class Behavior { BEHAVIOR_REGISTER, BEHAVIOR_SELF_EXCLUSION, BEHAVIOR_DEPOSIT }
}
