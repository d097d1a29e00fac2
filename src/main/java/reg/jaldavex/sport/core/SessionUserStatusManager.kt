package reg.jaldavex.sport.core

import com.jaldavex.user.SessionManager
import common.core.user.status.UserStatusManager

/**
 * The legacy screens' user status: the account status comes with the session's user, so a refresh
 * asks the session manager to fetch the user again.
 */
class SessionUserStatusManager(private val userManager: SessionManager) : UserStatusManager {

    override fun refresh() = userManager.requestRefresh()
}
