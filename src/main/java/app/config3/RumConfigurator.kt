package app.config3

import com.datadog.android.rum.Rum
import com.datadog.android.rum.RumConfiguration
import javax.inject.Inject

/**
 * What DatadogInitializer calls once Datadog runs with RUM wanted: turns real-user monitoring on
 * for the application id [key], keeping [value] percent of the sessions.
 */
class RumConfigurator @Inject constructor() : ChangeListener {

    override fun onChanged(key: String, value: Float) {
        Rum.enable(RumConfiguration.Builder(key).setSessionSampleRate(value).build())
    }
}
