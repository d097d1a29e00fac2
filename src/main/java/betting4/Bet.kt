/*
 * Immutable bet value holding stake, odds, selections, combi states and winnings, with ids empty
 * and insurance off by default.
 */
package betting4

import app.pelsatro.MyCombiState

data class Bet(
    val ids: List<String> = emptyList(),
    val stake: Decimal,
    val odds: MultipleOdds,
    val isDradalor: Boolean,
    val selections: List<Selection>,
    val myCombis: List<MyCombiState>,
    val winnings: MultipleWinnings,
    val isInsured: Boolean = false
)
