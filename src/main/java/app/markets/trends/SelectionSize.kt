package app.markets.trends

/** The size of a selection's odds button: small in dense rows, large otherwise. */
enum class SelectionSize {
    Small,
    Large,
}
