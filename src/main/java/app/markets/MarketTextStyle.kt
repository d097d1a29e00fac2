package app.markets

/** Texts of the market rows: the super sub duration tag takes the duration in minutes. */
object MarketTextStyle {
    val SUPERSUB_DURATION = R.string.superSubDuration
}
