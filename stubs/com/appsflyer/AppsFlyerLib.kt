// Stand-in for the AppsFlyer SDK (com.appsflyer, not served by any registry), written from the app's calls.
// It keeps what the app sets (key, listener, consent, store, ids) and the events it logs; it sends nothing
// and reports no attribution, so the conversion listener is never called.
package com.appsflyer

import android.content.Context

class AppsFlyerLib private constructor() {

    var devKey: String? = null
        private set
    var conversionListener: AppsFlyerConversionListener? = null
        private set
    var consent: AppsFlyerConsent? = null
        private set
    var isStarted: Boolean = false
        private set
    var isDebugLog: Boolean = false
        private set
    var isCollectingImei: Boolean = false
        private set
    var androidId: String? = null
        private set

    private var outOfStore: String? = null

    val loggedEvents: MutableList<Pair<String, Map<String, Any?>?>> = mutableListOf()

    fun setDebugLog(debugLog: Boolean) {
        isDebugLog = debugLog
    }

    fun setCollectIMEI(collect: Boolean) {
        isCollectingImei = collect
    }

    fun init(devKey: String, listener: AppsFlyerConversionListener?, context: Context): AppsFlyerLib {
        this.devKey = devKey
        conversionListener = listener
        return this
    }

    fun start(context: Context) {
        isStarted = true
    }

    fun setConsentData(consent: AppsFlyerConsent) {
        this.consent = consent
    }

    fun getOutOfStore(context: Context): String? = outOfStore

    fun setOutOfStore(store: String?) {
        outOfStore = store
    }

    fun setAndroidIdData(androidId: String?) {
        this.androidId = androidId
    }

    fun logEvent(context: Context, eventName: String, eventValues: Map<String, Any?>?) {
        loggedEvents.add(eventName to eventValues)
    }

    companion object {
        private val instance = AppsFlyerLib()

        @JvmStatic
        fun getInstance(): AppsFlyerLib = instance
    }
}
