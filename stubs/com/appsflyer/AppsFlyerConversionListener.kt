// Stand-in for the AppsFlyer SDK (com.appsflyer, not served by any registry), written from the app's calls:
// the callbacks through which the SDK reports the install's attribution data.
package com.appsflyer

interface AppsFlyerConversionListener {
    fun onConversionDataSuccess(conversionData: MutableMap<String, Any>)

    fun onConversionDataFail(error: String)

    fun onAppOpenAttribution(attributionData: MutableMap<String, String>)

    fun onAttributionFailure(error: String)
}
