package headers

import okhttp3.Headers

/**
 * The total number of bets of a paged bets response, read from its Content-Range header
 * ("Item 0-9/57" gives "57").
 */
object TotalBetsCountHeader {
    private const val CONTENT_RANGE = "Content-Range"

    fun parse(headers: Headers): String? = headers[CONTENT_RANGE]?.substringAfterLast('/', "")?.takeIf { it.isNotEmpty() }
}
