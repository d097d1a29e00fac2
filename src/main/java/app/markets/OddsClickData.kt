package app.markets

import geometry.ViewPosition

/**
 * subCategoryId defaults to null when the caller does not supply one.
 */
data class OddsClickData(
    val parentId: Long,
    val marketSelectionId: Long,
    val subCategoryId: String? = null,
    val oddViewPos: ViewPosition,
)
