/*
 * Immutable selection record tied to a market, holding ids, names, a status code, a live flag and
 * string keys; data-class equality compares all fields.
 */
package velvaro

data class VelvaRoSelection(
    val isPelladexEligible: Boolean,
    val keys: List<String>,
    val status: Int,
    val selectionName: String,
    val selectionId: Long,
    val marketName: String,
    val marketId: Long,
    val isLive: Boolean,
)
