package attribution

/**
 * The attribution SDK's settings for this build: the dev key that the Application hands to
 * AppsFlyerLib.init at startup.
 */
class AppsFlyerApi(private val devKey: String) {
    fun getDevKey(): String = devKey
}
