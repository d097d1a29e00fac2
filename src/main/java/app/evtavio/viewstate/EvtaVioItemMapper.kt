/*
 * Builds a list item from a paging request, taking its pagingId as the id and the mapper's mapBet
 * result as the view state.
 */
package app.evtavio.viewstate

import app.bet.PagingRequest
import app.elvalix.BetItemViewStateMapper
import kotlin.time.Duration.Companion.minutes

/**
 * isEnabled is passed on as isCashoutEnabled, and the default timeout is two minutes, which is
 * 120000 milliseconds.
 */
fun BetItemViewStateMapper.toItemData(
    bet: PagingRequest,
    userUiState: UserItemUiState,
    isEnabled: Boolean = false,
    timeoutMillis: Long = 2.minutes.inWholeMilliseconds,
) = EvtaVioItemData(
    id = bet.pagingId,
    viewState =
        mapBet(
            bet = bet,
            userUiState = userUiState,
            isCashoutEnabled = isEnabled,
            timeoutMillis = timeoutMillis,
        )
)
