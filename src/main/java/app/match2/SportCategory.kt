package app.match2

/** A sport as the offering server names it: its code and display name. */
data class SportCategory(
    val id: String,
    val name: String,
)
