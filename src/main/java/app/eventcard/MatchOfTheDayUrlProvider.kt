/*
 * Builds the match-of-the-day logo URL by appending a fixed path and the lowercased regulation
 * value to the base URL, recomputing it on every read.
 */
package app.eventcard

import build.constants.AppRegulation

class MatchOfTheDayUrlProvider(
    private val damUrl: String,
    private val appRegulation: AppRegulation,
) {
    /**
     * The base URL is joined with no separator added, so it must end with one. For example, a
     * regulation value of "ABC" ends the URL with "/logo/abc.png".
     */
    val logoUrl: String
        get() = "${damUrl}offering/images/match-of-the-day/logo/${appRegulation.value.lowercase()}.png"

    companion object
}
