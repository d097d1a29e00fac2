// Stand-in for the Datadog Android SDK (com.datadog.android, not served by any registry), written from the app's calls:
// the native crash reports feature.
package com.datadog.android.ndk.internal

import com.datadog.android.api.feature.FeatureSdkCore
import com.datadog.android.api.feature.Feature

class NdkCrashReportsFeature(val sdkCore: FeatureSdkCore) : Feature {
    override val name: String = "ndk-crash-reporting"
}
