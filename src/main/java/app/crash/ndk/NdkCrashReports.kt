package app.crash.ndk

import com.datadog.android.b_2
import com.datadog.android.ndk.internal.NdkCrashReportsFeature
import featurecore.FeatureSdkCore
import sdkcore.SdkCore

internal object NdkCrashReports {
    @JvmStatic
    fun enable(
        sdkCore: SdkCore = b_2.b()
    ) {
        // This cast throws ClassCastException if the given SdkCore does not implement
        // FeatureSdkCore.
        val featureSdkCore = sdkCore as FeatureSdkCore
        val ndkCrashFeature = NdkCrashReportsFeature(featureSdkCore)
        featureSdkCore.registerFeature(ndkCrashFeature)
    }
}
