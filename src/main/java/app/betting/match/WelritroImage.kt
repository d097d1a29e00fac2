/*
 * Holds an image's optional medium and large variants as strings.
 */
package app.betting.match

data class WelritroImage(
    val medium: String?,
    val large: String?,
)
