/*
 * Town with an optional name and postcode, both defaulting to null.
 */
package geo.model

data class Town(
    val name: String? = null,
    val postcode: String? = null
)
