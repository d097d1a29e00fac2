// Stand-in for the Datadog Android SDK (com.datadog.android, not served by any registry), written from the app's calls:
// turns real-user monitoring on as a feature of the SDK instance.
package com.datadog.android.rum

import com.datadog.android.Datadog
import com.datadog.android.api.SdkCore
import com.datadog.android.api.feature.Feature
import com.datadog.android.api.feature.FeatureSdkCore

object Rum {

    fun enable(rumConfiguration: RumConfiguration, sdkCore: SdkCore = Datadog.getInstance()) {
        (sdkCore as FeatureSdkCore).registerFeature(RumFeature(rumConfiguration))
    }

    private class RumFeature(val configuration: RumConfiguration) : Feature {
        override val name: String = "rum"
    }
}
