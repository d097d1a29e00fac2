/*
 * Registers a Datadog logs feature on an SDK core, built from a LogsConfiguration and defaulting
 * to the global Datadog instance.
 */
package app.logs

import com.datadog.android.Datadog
import com.datadog.android.log.internal.LogsFeature
import com.datadog.android.api.SdkCore
import com.datadog.android.core.InternalSdkCore

object LogsInitializer {

    @JvmStatic
    fun register(
        logsConfiguration: LogsConfiguration,
        sdkCore: SdkCore = Datadog.getInstance()
    ) {
        // The cast throws ClassCastException when sdkCore is not an InternalSdkCore; the same
        // instance is also handed to LogsFeature.
        with(sdkCore as InternalSdkCore) {
            registerFeature(
                LogsFeature(
                    sdkCore,
                    logsConfiguration.customEndpointUrl,
                    logsConfiguration.eventMapper
                )
            )
        }
    }
}
