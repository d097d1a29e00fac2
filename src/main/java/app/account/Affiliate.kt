/*
 * Data class holding an affiliate's type and id as plain strings.
 */
package app.account

data class Affiliate (
    val type: String,
    val id: String,
) {
}
