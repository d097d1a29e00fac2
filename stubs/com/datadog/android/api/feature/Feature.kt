// Stand-in for the Datadog Android SDK (com.datadog.android, not served by any registry), written from the app's calls:
// a part of the SDK (logs, traces, crash reports, RUM) that registers itself with the core.
package com.datadog.android.api.feature

interface Feature {
    val name: String
}
