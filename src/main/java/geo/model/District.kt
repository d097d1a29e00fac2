/*
 * District whose label is simply its non-null name.
 */
package geo.model

data class District(
    val legacyExamplecoId: Long,
    val name: String,
    val code: String
) : LabelProvider {
    override val label: String = name
}
