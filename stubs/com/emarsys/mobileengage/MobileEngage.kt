// Stand-in for MobileEngage, the entry point of the Emarsys Mobile Engage push SDK com.emarsys.mobileengage (its legacy
// version, not served by any registry), written from the app's calls: it hands out the SDK's settings and keeps the
// push token the app passes on. A plain stand-in of a push service: nothing is sent to a server.
package com.emarsys.mobileengage

import com.emarsys.mobileengage.config.MobileEngageConfig
import com.emarsys.mobileengage.config.OreoConfig

object MobileEngage {

    @Volatile
    private var pushToken: String? = null

    /** The SDK's settings; nothing in the build runs its setup, so the default channel stays off. */
    private val settings = MobileEngageConfig(OreoConfig(isDefaultChannelEnabled = false))

    /** The SDK's configuration. */
    @JvmStatic
    fun getConfig(): MobileEngageConfig = settings

    /** Keeps the device's new push token. */
    @JvmStatic
    fun setPushToken(token: String) {
        pushToken = token
    }
}
