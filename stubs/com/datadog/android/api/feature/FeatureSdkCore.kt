// Stand-in for the Datadog Android SDK (com.datadog.android, not served by any registry), written from the app's calls:
// an SDK instance that features register with.
package com.datadog.android.api.feature

import com.datadog.android.api.SdkCore

interface FeatureSdkCore : SdkCore {
    fun registerFeature(feature: Feature)

    fun getFeature(featureName: String): Feature?
}
