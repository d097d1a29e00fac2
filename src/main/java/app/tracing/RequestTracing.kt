package app.tracing

import app.cache.key.CacheKey
import app.network.request.RequestKeyBuilder
import java.util.UUID
import okhttp3.Request

/**
 * Builds the trace ids for the given request.
 */
fun Request.extractTraceIds(isRumEnabled: Boolean): CacheKey {
    // Reuses the UUID tag of the request, or creates a new one when enabled.
    val uuid = tag(UUID::class.java) ?: if (isRumEnabled) UUID.randomUUID() else null

    // With no UUID tag and RUM disabled, the key carries a null uuid.
    return CacheKey(
        url = RequestKeyBuilder.describeRequest(this),
        uuid = uuid?.toString()
    )
}
