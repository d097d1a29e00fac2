package app.styles

/** The style codes of a market item row; rows that give none use DEFAULT_STYLE. */
object ItemStyles {
    const val DEFAULT_STYLE: Int = 0
}
