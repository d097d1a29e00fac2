/*
 * Pairs a regulation string with a language string.
 */
package app.footer

data class FooterConfig(
    val regulation: String,
    val language: String
)
