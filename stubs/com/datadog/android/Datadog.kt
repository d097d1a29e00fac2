// Stand-in for the Datadog Android SDK (com.datadog.android, not served by any registry), written from the app's calls:
// holds the configuration and the registered features; sends nothing anywhere.
package com.datadog.android

import android.content.Context
import com.datadog.android.api.SdkCore
import com.datadog.android.api.feature.Feature
import com.datadog.android.core.InternalSdkCore
import com.datadog.android.core.configuration.Configuration
import com.datadog.android.privacy.TrackingConsent

object Datadog {

    private val core = Core()

    /** Starts the SDK; a second call keeps the first configuration. */
    fun initialize(context: Context, configuration: Configuration, trackingConsent: TrackingConsent): SdkCore? =
        synchronized(core) {
            if (core.configuration == null) {
                core.configuration = configuration
                core.trackingConsent = trackingConsent
            }
            core
        }

    fun isInitialized(): Boolean = core.configuration != null

    fun getInstance(): SdkCore = core

    fun setUserInfo(id: String? = null, name: String? = null, email: String? = null) {
        core.userId = id
    }

    private class Core : InternalSdkCore {
        var configuration: Configuration? = null
        var trackingConsent: TrackingConsent? = null
        var userId: String? = null
        private val features = linkedMapOf<String, Feature>()

        override val name: String = "_dd.sdk_core.default"

        override fun registerFeature(feature: Feature) {
            synchronized(features) { features[feature.name] = feature }
        }

        override fun getFeature(featureName: String): Feature? = synchronized(features) { features[featureName] }
    }
}
