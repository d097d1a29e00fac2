/*
 * Immutable display data for the scorer row, defaulting to a Gone logo and empty strings.
 */
package app.cylerio

import betting2.Visibility

data class CyleRioViewState(
    val logoUrl: Visibility = Visibility.Gone,
    val scorerName: String = "",
    val odds: String = ""
)
