/*
 * Every resource that Datadog RUM tracks, whether the request succeeded or failed, gets an empty
 * attribute map from onProvideAttributes.
 */
package app.tracing

import com.datadog.android.rum.RumResourceAttributesProvider
import okhttp3.Request
import okhttp3.Response

/**
 * Resource attributes provider that adds no attributes.
 */
class EmptyResourceAttributesProvider : RumResourceAttributesProvider {

    override fun onProvideAttributes(
        request: Request,
        response: Response?,
        e: Throwable?
    ): Map<String, Any?> {
        return emptyMap()
    }
}
