/*
 * Describes one sub-market listed by MarketGroup.Group. Only id and name are required; every other
 * field defaults to null, false or an empty layout or list.
 */
package jalvedor.model

data class GroupSubMarket(
    val id: Long,
    val name: String,
    val fullName: String? = null,
    val isSuspended: Boolean = false,
    val categories: List<String> = emptyList(),
    val rowSelectionsLayout: JalvedorLayout = JalvedorLayout.Single(listOf()),
    val marketTypeCode: String? = null,
    val superSubDuration: Int? = null,
)
