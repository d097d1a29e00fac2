package app.evleza

/**
 * Filters and matches are untyped lists, so items need casting.
 */
data class EvleZa(
    val header: EvleZaHeader,
    val filters: List<Any>,
    val matches: List<Any>,
)
