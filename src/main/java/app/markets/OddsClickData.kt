package app.markets

/**
 * subCategoryId defaults to null when the caller does not supply one. oddViewPos is the tapped odd's
 * position, packed in a Long (app.layout.fromPacked).
 */
data class OddsClickData(
    val parentId: Long,
    val marketSelectionId: Long,
    val subCategoryId: String? = null,
    val oddViewPos: Long,
)
