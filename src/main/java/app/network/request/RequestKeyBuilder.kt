package app.network.request

import java.io.IOException
import okhttp3.Request

/**
 * Describes a request by concatenating its HTTP method, URL, body content length, and body
 * media type into a single key string separated by the unicode bullet character.
 *
 * @param request The outgoing OkHttp request to describe.
 * @return A string key of the form `METHOD•URL•bodySize•bodyContentType`, or `METHOD•URL` when
 * the request has no body, or a body with zero length and no content type.
 */
fun describeRequest(request: Request): String {
    val method = request.method
    val url = request.url

    val body = request.body

    if (body == null) {
        return "$method•$url"
    }

    // A body whose length cannot be read is treated as having length 0.
    val len = try {
        // OkHttp reports -1 when the length is unknown, and that value goes into the key
        // unchanged.
        body.contentLength()
    } catch (e: IOException) {
        0L
    }
    val type = body.contentType()

    // A zero-length body with no type gives the same key as a request without a body.
    if (len == 0L && type == null) return "$method•$url"

    return "$method•$url•$len•$type"
}
