/*
 * Gathers, as strings, the match ids of a bet's selections whose status is not Prematch, keeping
 * the order of the selections.
 */
package betting.mapper

import app.bet.PagingRequest
import app.match2.MatchStatus

class BetSelectionMapper {

    fun getEventIds(bet: PagingRequest): List<String> {
        // Single gives at most one id, and Multiple and System filter the same way. Duplicates are
        // kept. For example, selections with ids 7 (live) and 9 (Prematch) give ["7"].
        return when (bet) {
            is PagingRequest.Single -> if (bet.selection.matchStatus != MatchStatus.Prematch){
                listOf(bet.selection.selectionInfos.matchId.toString())
            }else{
                emptyList()
            }

            is PagingRequest.Multiple -> bet.selections.filter { it.matchStatus != MatchStatus.Prematch }.map { it.selectionInfos.matchId.toString() }

            is PagingRequest.System -> bet.selections.filter { it.matchStatus != MatchStatus.Prematch }.map { it.selectionInfos.matchId.toString() }
        }
    }
}
