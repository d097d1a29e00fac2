package app.analytics

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Keeps the attribution params of a non-organic install (from AppsFlyer's conversion data) so that
 * the registration event can carry them later.
 */
@Singleton
class AppsFlyerDataProvider @Inject constructor() {

    @Volatile
    private var data: Map<String, Any?>? = null

    fun store(params: Map<String, Any?>) {
        data = params.toMap()
    }

    /** The stored params, or null when the install was organic (nothing stored). */
    fun getAppsFlyerData(): Map<String, Any?>? = data
}
