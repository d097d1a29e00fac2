// Stand-in for the Datadog Android SDK (com.datadog.android, not served by any registry), written from the app's calls:
// the settings of real-user monitoring.
package com.datadog.android.rum

class RumConfiguration private constructor(val applicationId: String, val sessionSampleRate: Float) {

    class Builder(private val applicationId: String) {
        private var sessionSampleRate = 100f

        fun setSessionSampleRate(sampleRate: Float): Builder = apply { sessionSampleRate = sampleRate }

        fun build(): RumConfiguration = RumConfiguration(applicationId, sessionSampleRate)
    }
}
