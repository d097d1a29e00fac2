/*
 * Holds a competition header and untyped filter and market lists, each with a default value.
 */
package offer.outright

import app.competition2.CompetitionInfo

data class OutrightDomain(
    val header: CompetitionInfo.Info = CompetitionInfo.Info(),
    val filters: List<*> = emptyList<String>(),
    val markets: List<*> = emptyList<String>(),
)
