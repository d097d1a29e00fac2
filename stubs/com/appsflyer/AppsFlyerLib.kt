// Stand-in for the AppsFlyer SDK (com.appsflyer, not served by any registry), written from the app's calls.
// It keeps what the app sets (key, listener, consent, store, ids) and the events it logs; it sends nothing.
// Its start reports what the SDK reports for an install no media source is credited with (an organic
// install) to the conversion listener given to init.
package com.appsflyer

import android.content.Context
import android.os.Handler
import android.os.Looper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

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

    // The SDK's format, in UTC: "2024-06-27 13:21:26.035".
    private val installTime: String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US)
        .apply { timeZone = TimeZone.getTimeZone("UTC") }
        .format(Date())
    private var launched = false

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

    // As the SDK does once its launch is answered: the conversion data, on the main thread.
    fun start(context: Context) {
        isStarted = true
        val conversionData = mutableMapOf<String, Any>(
            "af_status" to "Organic",
            "af_message" to "organic install",
            "install_time" to installTime,
            "is_first_launch" to !launched,
        )
        launched = true
        val listener = conversionListener ?: return
        Handler(Looper.getMainLooper()).post { listener.onConversionDataSuccess(conversionData) }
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
