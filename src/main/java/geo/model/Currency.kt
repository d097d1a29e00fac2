package geo.model

/** A currency the registration offers: its code and the label shown for it. */
data class Currency(
    val code: String,
    val label: String,
)
