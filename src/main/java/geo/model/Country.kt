/*
 * Country with optional fields, whose label becomes an empty string when name is null.
 */
package geo.model

data class Country(
    val code: String?,
    val name: String?
) : LabelProvider {
    override val label: String = name ?: ""
}
