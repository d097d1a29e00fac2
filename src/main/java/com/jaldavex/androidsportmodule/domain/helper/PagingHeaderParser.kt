/*
 * Reads the total item count from HTTP response headers. It uses either the last number of the
 * Content-Range header or the integer value of x-count, and returns 0 when the headers or header
 * are absent or the range text does not match.
 */
package com.jaldavex.androidsportmodule.domain.helper

import java.util.regex.Matcher
import java.util.regex.Pattern
import okhttp3.Headers

object PagingHeaderParser {

    const val HEADER_CONTENT_RANGE = "Content-Range"
    const val HEADER_CONTENT_RANGE_CDN = "x-count"

    /**
     * The whole value must match, so "Item 0-19/250" gives a total of 250 from group 3.
     */
    private val pagingPattern = Pattern.compile("Item (\\d+)-(\\d+)/(\\d+)")

    fun parseTotalItemCount(contentRange: String?): Int {
        return if (contentRange != null) {
            val matcher: Matcher = pagingPattern.matcher(contentRange)
            if (matcher.matches()) matcher.group(3).toInt() else 0
        } else {
            0
        }
    }

    fun parseTotalItemCountCdn(headers: Headers?): Int {
        return headers?.get(HEADER_CONTENT_RANGE_CDN)?.toInt() ?: 0
    }

    fun parseTotalItemCount(headers: Headers?): Int {
        return if (headers != null) {
            parseTotalItemCount(headers[HEADER_CONTENT_RANGE])
        } else {
            0
        }
    }

}
