// Stand-in for the Datadog Android SDK (com.datadog.android, not served by any registry), written from the app's calls:
// the SDK instance as its own features see it.
package com.datadog.android.core

import com.datadog.android.api.feature.FeatureSdkCore

interface InternalSdkCore : FeatureSdkCore
