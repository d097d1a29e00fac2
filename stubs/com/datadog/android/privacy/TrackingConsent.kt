// Stand-in for the Datadog Android SDK (com.datadog.android, not served by any registry), written from the app's calls:
// whether the user agreed to the collection.
package com.datadog.android.privacy

enum class TrackingConsent { GRANTED }
