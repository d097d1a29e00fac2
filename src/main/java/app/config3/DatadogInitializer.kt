/*
 * Starts the Datadog SDK on the EU1 site with tracking consent granted, then enables NDK crash
 * reports, registers logs and builds a logger tagged with app, device and compliance attributes.
 * When RUM is activated, it passes the application id to the change listener and sets the Datadog
 * user id to the device id. Tracing is registered last, and a global tracer is installed only if
 * none is registered yet.
 */
package app.config3

import android.content.Context
import android.os.Build
import config.ApiConstants
import config.BackOfficeConstants
import device.DeviceIdentifier
import com.datadog.android.log.Logger
import app.logs.LogsConfiguration
import app.logs.LogsInitializer
import com.datadog.android.trace.AndroidTracer
import trace.config.TraceConfiguration
import trace.config.TraceRegistrar
import build.constants.AppEnvironment
import build.constants.AppRegulation
import com.datadog.android.Datadog
import com.datadog.android.DatadogSite
import com.datadog.android.core.configuration.Configuration
import app.crash.ndk.NdkCrashReports
import com.datadog.android.privacy.TrackingConsent
import io.opentracing.util.GlobalTracer
import java.util.Locale

internal class DatadogInitializer(
    private val datadogConfig: DatadogConfig,
    private val appRegulation: AppRegulation,
    private val appEnvironment: AppEnvironment,
    private val apiConstants: ApiConstants,
    private val backOfficeConstants: BackOfficeConstants,
    private val deviceIdentifier: DeviceIdentifier,
    private val rumConfigurator: ChangeListener
) {

    /**
     * Starts as a plain logger with no attributes, so it can be read before initialize runs;
     * initialize replaces it.
     */
    var logger: Logger = Logger.Builder().build()
        private set

    fun initialize(context: Context, logUniverse: SportType, rumActivated: Boolean) {

        Datadog.initialize(
            context,
            Configuration.Builder(
                datadogConfig.clientToken,
                appEnvironment.name,
                appRegulation.name,
                "Front.native.android"
            )
                .useSite(DatadogSite.EU1)
                .build(),
            TrackingConsent.GRANTED
        )
        NdkCrashReports.enable()
        LogsInitializer.register(
            LogsConfiguration.Builder().build()
        )
        // Network info and logcat output are enabled, and the attributes added below go on every
        // log this logger sends.
        val loggerConfiguration = Logger.Builder()
            .setNetworkInfoEnabled(true)
            .setLogcatLogsEnabled(true)
            .build()
        loggerConfiguration.addAttribute("application-name", apiConstants.appName)
        loggerConfiguration.addAttribute("universe", logUniverse.name)
        // The value comes from mapping the build type through ConfigMappers, not from the raw
        // appEnvironment name used in the SDK configuration.
        loggerConfiguration.addAttribute(
            "environnement",
            ConfigMappers.fromBuildType(appEnvironment).name
        )
        loggerConfiguration.addAttribute("component-type", "frontend")
        loggerConfiguration.addAttribute("application-id", backOfficeConstants.appId)
        // Compliance is derived from the back-office app id, not from appRegulation, and is
        // lowercased with the device's default locale.
        loggerConfiguration.addAttribute(
            "compliance",
            ConfigMappers.fromCode(backOfficeConstants.appId)
                .name
                .lowercase(Locale.getDefault())
        )
        loggerConfiguration.addAttribute("channel-id", apiConstants.channelId)
        loggerConfiguration.addAttribute(
            "os-version",
            Build.VERSION.SDK_INT
        )
        loggerConfiguration.addAttribute("rox-id", deviceIdentifier.id)

        logger = loggerConfiguration

        if (rumActivated) {
            rumConfigurator.onChanged(datadogConfig.applicationId, 1f)

            // The user is identified by the same device id that is logged as rox-id.
            Datadog.setUserInfo(
                id = deviceIdentifier.id
            )
        }

        TraceRegistrar.register(
            TraceConfiguration.Builder().build()
        )

        // registerIfAbsent leaves any global tracer that is already registered in place, so
        // calling initialize again does not replace it.
        GlobalTracer.registerIfAbsent(AndroidTracer.Builder().build())
    }

    companion object
}
