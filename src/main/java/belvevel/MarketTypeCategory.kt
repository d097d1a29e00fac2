package belvevel

/** A category of market types of a MyCombi (PellaDex) event: its code and display name. */
data class MarketTypeCategory(
    val code: String,
    val name: String,
)
