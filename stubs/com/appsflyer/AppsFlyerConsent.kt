// Stand-in for the AppsFlyer SDK (com.appsflyer, not served by any registry), written from the app's calls:
// the consent the user gave for attribution, as the app hands it to the SDK.
package com.appsflyer

class AppsFlyerConsent(
    val isUserSubjectToGDPR: Boolean,
    val hasConsentForDataUsage: Boolean? = null,
    val hasConsentForAdsPersonalization: Boolean? = null,
)
