/*
 * Holds one category tab's id, name and optional icon resource.
 */
package app.tabs

data class CategoryTabViewState constructor(
    val id: String = "",
    val name: String = "",
    val iconRes: Int? = null,
)
