package app.match2

/** A country of the sport menu: its ISO code and the name the offering server gives it. */
data class Country(
    val code: String,
    val name: String,
)
