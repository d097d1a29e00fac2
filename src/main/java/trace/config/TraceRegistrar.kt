/*
 * Builds a TracingFeature from a TraceConfiguration and registers it with a Datadog SDK core,
 * which by default is the global instance returned by Datadog.getInstance().
 */
package trace.config

import com.datadog.android.Datadog
import com.datadog.android.api.SdkCore
import com.datadog.android.core.InternalSdkCore
import com.datadog.android.trace.internal.TracingFeature

object TraceRegistrar {
    @JvmStatic
    fun register(
        traceConfiguration: TraceConfiguration,
        sdkCore: SdkCore = Datadog.getInstance()
    ) {
        // The as cast throws ClassCastException when the given core is not an InternalSdkCore.
        // Both the feature constructor and the registration use the cast value.
        val nonNullSdkCore = sdkCore as InternalSdkCore

        val customEndpointUrl = traceConfiguration.customEndpointUrl
        val eventMapper = traceConfiguration.eventMapper

        val networkInfoEnabled = traceConfiguration.networkInfoEnabled

        val builder = TracingFeature(
            nonNullSdkCore,
            customEndpointUrl,
            eventMapper,
            networkInfoEnabled
        )
        nonNullSdkCore.registerFeature(builder)
    }
}
