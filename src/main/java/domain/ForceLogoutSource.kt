package domain

import kotlinx.coroutines.flow.Flow

/**
 * The force-logout events the server pushes, and the flag that lets them log the user out (as
 * ForceLogoutRepository implements it).
 */
interface ForceLogoutSource {
    fun setForceLogoutEnabled(enabled: Boolean)

    /** One item per force-logout event. */
    fun observeForceLogout(): Flow<Unit>

    fun observeForceLogoutEnabled(): Flow<Boolean>
}
