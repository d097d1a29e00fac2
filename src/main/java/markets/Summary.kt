package markets

/** A bet builder market found by id: its id and its name. */
data class Summary(
    val selectionId: Long,
    val market: String,
)
