package app.pelsatro

import betting4.BetResult
import betting4.Decimal
import betting4.Event
import betting4.MyCombiStatus
import betting4.Selection

/**
 * result defaults to NOT_SET and peltaRix to null when not supplied.
 */
data class MyCombiState(
    val event: Event,
    val odds : Decimal,
    val selections : List<Selection>,
    val status : MyCombiStatus,
    val result: BetResult = BetResult.NOT_SET,
    val peltaRix: Decimal? = null
)
