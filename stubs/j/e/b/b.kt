// Stand-in for the entry point of the renamed push SDK whose services live in com.zenvoto.mobileengage
// (not served by any registry), written from the app's calls: it hands out the SDK's settings and
// keeps the push token the app passes on. A plain stand-in of a push service: nothing is sent to a server.
package j.e.b

object b {

    @Volatile
    private var pushToken: String? = null

    private val settings = Settings(defaultChannelId = "")

    /** The SDK's configuration. */
    @JvmStatic
    fun b(): b = this

    /** Keeps the device's new push token. */
    @JvmStatic
    fun a(token: String) {
        pushToken = token
    }

    /** The notification settings the SDK shows its own messages with. */
    fun g(): Settings = settings

    /** Notification settings: the channel used when a message names none. */
    class Settings(val defaultChannelId: String)
}
