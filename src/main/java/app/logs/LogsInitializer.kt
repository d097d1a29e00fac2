package app.logs

import com.datadog.android.Datadog
import com.datadog.android.log.internal.LogsFeature
import u90.SdkCore
import w90.InternalSdkCore

object LogsInitializer {

    @JvmStatic
    fun register(
        logsConfiguration: LogsConfiguration,
        sdkCore: SdkCore = Datadog.getInstance()
    ) {
        // The cast throws ClassCastException if the given core is not an InternalSdkCore, which
        // register needs.
        with(sdkCore as InternalSdkCore) {
            register(
                LogsFeature(
                    sdkCore,
                    logsConfiguration.customEndpointUrl,
                    logsConfiguration.eventMapper
                )
            )
        }
    }
}
