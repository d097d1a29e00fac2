// Stand-in for the Datadog Android SDK (com.datadog.android, not served by any registry), written from the app's calls:
// adds attributes to the resource events of network calls.
package com.datadog.android.rum

import okhttp3.Request
import okhttp3.Response

interface RumResourceAttributesProvider {
    fun onProvideAttributes(request: Request, response: Response?, throwable: Throwable?): Map<String, Any?>
}
