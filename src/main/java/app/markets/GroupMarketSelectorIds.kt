/*
 * Pairs a sub-category id with a group id to identify a market selector.
 */
package app.markets

data class GroupMarketSelectorIds(
    val subCategoryId: String,
    val groupId: Long,
)
