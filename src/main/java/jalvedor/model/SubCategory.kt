/*
 * Holds an optional id and name plus an untyped markets list.
 */
package jalvedor.model

data class SubCategory(
    val id: String?,
    val name: String?,
    val markets: List<*>
)
