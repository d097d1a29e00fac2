// Stand-in for the channel settings of the Emarsys Mobile Engage push SDK com.emarsys.mobileengage (its legacy
// version, not served by any registry), written from the app's calls (a default channel enabled with a name and
// description).
package com.emarsys.mobileengage.config

/** Notification channel settings: whether a message that names no channel goes to a default one. */
class OreoConfig(
    val isDefaultChannelEnabled: Boolean,
    val defaultChannelName: String? = null,
    val defaultChannelDescription: String? = null,
) {
    companion object {
        const val DEFAULT_CHANNEL_ID = "mobileengage_default"
    }
}
