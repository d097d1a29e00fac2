// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics does not resolve here), written
// from the app's calls. It keeps the keys, user id, log lines and recorded exceptions in memory and sends
// nothing; no crash is ever reported from a previous run.
package com.google.firebase.crashlytics

class FirebaseCrashlytics private constructor() {

    var isCollectionEnabled: Boolean = false
        private set
    var userId: String? = null
        private set

    val customKeys: MutableMap<String, Any> = mutableMapOf()
    val logs: MutableList<String> = mutableListOf()
    val recordedExceptions: MutableList<Throwable> = mutableListOf()

    fun setCrashlyticsCollectionEnabled(enabled: Boolean) {
        isCollectionEnabled = enabled
    }

    fun setCustomKey(key: String, value: Boolean) {
        customKeys[key] = value
    }

    fun setCustomKey(key: String, value: String) {
        customKeys[key] = value
    }

    fun setUserId(identifier: String) {
        userId = identifier
    }

    fun log(message: String) {
        logs.add(message)
    }

    fun recordException(throwable: Throwable) {
        recordedExceptions.add(throwable)
    }

    fun didCrashOnPreviousExecution(): Boolean = false

    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
