package trace.config

import sdk.SdkCore
import sdk.internal.InternalSdkCore

object TraceRegistrar {
    /**
     * Java callers can call register statically but must pass sdkCore, since Kotlin default
     * arguments are not visible to Java.
     */
    @JvmStatic
    fun register(
        traceConfiguration: TraceConfiguration,
        sdkCore: SdkCore = com.datadog.android.b_2.b()
    ) {
        // The cast throws ClassCastException if the core does not implement InternalSdkCore.
        val nonNullSdkCore = sdkCore as InternalSdkCore

        val customEndpointUrl = traceConfiguration.customEndpointUrl
        val eventMapper = traceConfiguration.eventMapper

        val networkInfoEnabled = traceConfiguration.networkInfoEnabled

        val builder = com.datadog.android.trace.internal.a_2(
            nonNullSdkCore,
            customEndpointUrl,
            eventMapper,
            networkInfoEnabled
        )
        nonNullSdkCore.registerFeature(builder)
    }
}
