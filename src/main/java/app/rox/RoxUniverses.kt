/*
 * Parses a universe name ignoring case, and falls back to SPORT for any unmatched string.
 */
package app.rox

fun String.parseUniverse(): RoxUniverse {
    return RoxUniverse.entries.firstOrNull { universe -> equals(universe.value, ignoreCase = true) }
        ?: RoxUniverse.SPORT
}
