// Stand-in for the Datadog Android SDK (com.datadog.android, not served by any registry), written from the app's calls:
// the Datadog region the data would go to.
package com.datadog.android

enum class DatadogSite { EU1 }
