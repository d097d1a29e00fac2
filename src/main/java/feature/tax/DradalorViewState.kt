package feature.tax

/**
 * The Dradalor (free bet) popup of a bet: the bet's value, the free stake taken off, and the
 * winnings, each with its label.
 */
data class DradalorViewState(
    val title: String,
    val body: String,
    val bodySubTitle: String,
    val footer: String,
    val footerSubTitle: String,
)
