// Stand-in for the Datadog Android SDK (com.datadog.android, not served by any registry), written from the app's calls:
// a logger carrying attributes; with logcat logs on, each message goes to logcat, else nowhere.
package com.datadog.android.log

import android.util.Log

class Logger private constructor(
    private val networkInfoEnabled: Boolean,
    private val logcatLogsEnabled: Boolean,
) {
    private val attributes = linkedMapOf<String, Any?>()

    fun addAttribute(key: String, value: Any?) {
        synchronized(attributes) { attributes[key] = value }
    }

    fun i(message: String, throwable: Throwable? = null, attributes: Map<String, Any?> = emptyMap()) =
        log(Log.INFO, message, throwable, attributes)

    fun w(message: String, throwable: Throwable? = null, attributes: Map<String, Any?> = emptyMap()) =
        log(Log.WARN, message, throwable, attributes)

    fun e(message: String, throwable: Throwable? = null, attributes: Map<String, Any?> = emptyMap()) =
        log(Log.ERROR, message, throwable, attributes)

    private fun log(priority: Int, message: String, throwable: Throwable?, attributes: Map<String, Any?>) {
        if (!logcatLogsEnabled) return
        val all = synchronized(this.attributes) { this.attributes + attributes }
        val text = if (throwable == null) message else message + "\n" + Log.getStackTraceString(throwable)
        Log.println(priority, TAG, if (all.isEmpty()) text else "$text $all")
    }

    class Builder {
        private var networkInfoEnabled = false
        private var logcatLogsEnabled = false

        /**
         * The flag is stored but never read in this stub, while in the Datadog SDK it adds the
         * device's network details to each log.
         */
        fun setNetworkInfoEnabled(enabled: Boolean): Builder = apply { networkInfoEnabled = enabled }

        fun setLogcatLogsEnabled(enabled: Boolean): Builder = apply { logcatLogsEnabled = enabled }

        fun build(): Logger = Logger(networkInfoEnabled, logcatLogsEnabled)
    }

    private companion object {
        const val TAG = "Datadog"
    }
}
