package app.bet.model

/**
 * The system of a system bet: its reference and its display name (for example "2/3").
 */
data class SystemInfo(
    val reference: String,
    val name: String,
)
