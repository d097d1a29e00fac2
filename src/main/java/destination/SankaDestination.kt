package destination

/**
 * Route names of the Sanka (zenvaza promotion) navigation graph.
 */
object SankaDestination {
    const val PROMOTION = "promotion"
}
