package app.competition2

/** A market type a competition page can filter its matches by: its code and display name. */
data class MarketTypeFilter(
    val code: String,
    val name: String,
)
