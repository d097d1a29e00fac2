// Stand-in for the Datadog Android SDK (com.datadog.android, not served by any registry), written from the app's calls:
// the tracing feature and its settings.
package com.datadog.android.trace.internal

import com.datadog.android.api.feature.Feature
import com.datadog.android.core.InternalSdkCore

class TracingFeature(
    val sdkCore: InternalSdkCore,
    val customEndpointUrl: String?,
    val spanEventMapper: Any,
    val networkInfoEnabled: Boolean,
) : Feature {
    override val name: String = "tracing"
}
