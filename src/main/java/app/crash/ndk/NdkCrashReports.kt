/*
 * Registers Datadog's NDK crash reporting feature on an SDK core, which is the default Datadog
 * instance unless one is passed.
 */
package app.crash.ndk

import com.datadog.android.Datadog
import com.datadog.android.ndk.internal.NdkCrashReportsFeature
import com.datadog.android.api.SdkCore
import com.datadog.android.api.feature.FeatureSdkCore

internal object NdkCrashReports {
    @JvmStatic
    fun enable(
        sdkCore: SdkCore = Datadog.getInstance()
    ) {
        // Throws ClassCastException if the core is not a FeatureSdkCore.
        val featureSdkCore = sdkCore as FeatureSdkCore
        val ndkCrashFeature = NdkCrashReportsFeature(featureSdkCore)
        featureSdkCore.registerFeature(ndkCrashFeature)
    }
}
