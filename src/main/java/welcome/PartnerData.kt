/*
 * Partner and area strings, each nullable and set independently of the other.
 */
package welcome

data class PartnerData(
    val partner: String?,
    val area: String?,
)
