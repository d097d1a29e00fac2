package filter

/** One entry of the match page's sub-category filter row; the first one is always [AllFilter]. */
sealed interface ItemFilter {
    val id: String
    val isSelected: Boolean
}

/** The entry that shows every sub-category. */
data class AllFilter(override val isSelected: Boolean = false) : ItemFilter {
    override val id: String = ALL_ID

    companion object {
        const val ALL_ID = "all"
    }
}

/** A sub-category entry, shown as a chip. */
data class ItemFilterUi(
    override val id: String,
    val label: String,
    override val isSelected: Boolean = false,
    val icon: Int? = null,
) : ItemFilter
