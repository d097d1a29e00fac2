package betting.mapper

import app.bet.PagingRequest
import app.match2.MatchStatus

class BetSelectionMapper {

    /**
     * Keeps only non-Prematch selections, in selection order; duplicate event ids are not removed.
     */
    fun getEventIds(bet: PagingRequest): List<String> {
        return when (bet) {
            is PagingRequest.SinglePagingRequest -> if (bet.selection.matchStatus != MatchStatus.Prematch){
                listOf(bet.selection.selectionInfos.eventId)
            }else{
                emptyList()
            }

            is PagingRequest.MultiplePagingRequest -> bet.selections.filter { it.matchStatus != MatchStatus.Prematch }.map { it.selectionInfos.eventId }

            is PagingRequest.SystemPagingRequest -> bet.selections.filter { it.matchStatus != MatchStatus.Prematch }.map { it.selectionInfos.eventId }
        }
    }
}
