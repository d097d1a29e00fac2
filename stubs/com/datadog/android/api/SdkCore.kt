// Stand-in for the Datadog Android SDK (com.datadog.android, not served by any registry), written from the app's calls:
// an instance of the SDK.
package com.datadog.android.api

interface SdkCore {
    val name: String
}
