// Stand-in for the settings class of the Emarsys Mobile Engage push SDK com.emarsys.mobileengage (its legacy version,
// not served by any registry), written from the app's calls: it carries the notification channel settings.
package com.emarsys.mobileengage.config

/** The SDK's settings: the channel its own notifications use on Android 8 and later. */
class MobileEngageConfig(val oreoConfig: OreoConfig)
