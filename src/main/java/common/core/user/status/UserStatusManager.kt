package common.core.user.status

/**
 * The logged user's account status (limits, restrictions); refresh fetches it again after a change.
 */
interface UserStatusManager {
    fun refresh()
}
