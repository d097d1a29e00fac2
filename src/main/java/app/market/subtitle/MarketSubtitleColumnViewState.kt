/*
 * Holds one subtitle column's label and the market id its tooltip reports.
 */
package app.market.subtitle

import betting2.TextResource

data class MarketSubtitleColumnViewState(val label : TextResource , val marketId : Long)
