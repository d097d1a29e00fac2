package app.forcelogout

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import javax.inject.Inject

/**
 * Whether a force-logout event from the server logs the user out; kept for the app's run.
 */
class ForceLogoutEnabledLocalDatasource @Inject constructor() {

    private val forceLogoutEnabled = MutableStateFlow(false)

    fun setForceLogoutEnabled(enabled: Boolean) {
        forceLogoutEnabled.value = enabled
    }

    fun observeForceLogoutEnabled(): StateFlow<Boolean> = forceLogoutEnabled
}
