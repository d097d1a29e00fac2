// Stand-in for the Datadog Android SDK (com.datadog.android, not served by any registry), written from the app's calls:
// the logs feature and its settings.
package com.datadog.android.log.internal

import com.datadog.android.api.SdkCore
import com.datadog.android.api.feature.Feature

class LogsFeature(
    val sdkCore: SdkCore,
    val customEndpointUrl: String?,
    val eventMapper: Any,
) : Feature {
    override val name: String = "logs"
}
