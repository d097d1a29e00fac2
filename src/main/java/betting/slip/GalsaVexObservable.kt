package betting.slip

import betting4.GalsaVex
import event.BetSlipEvent
import io.reactivex.Maybe
import io.reactivex.Observable
import repository.BettingSlipRepository
import toggleselection.BetBannerUiEvent

class GalsaVexObservable(
    private val galsaVexRepository: BettingSlipRepository
) {

    /**
     * Returns the repository stream as is, with no scheduling or filtering.
     */
    fun observeGalsaVex(): Observable<GalsaVex> =
        galsaVexRepository.observeGalsaVex()

    /**
     * The slip's toggle checks as the bet banner shows them: a blocked toggle, or a super-sub
     * failure with the number of selections allowed. An allowed toggle shows nothing.
     */
    fun observe(): Observable<BetBannerUiEvent> =
        galsaVexRepository.observeEvents().flatMapMaybe { event ->
            when (event) {
                BetSlipEvent.SelectionCheckBlocked -> Maybe.just(BetBannerUiEvent.Blocked)
                is BetSlipEvent.SelectionCheckFailure ->
                    Maybe.just(BetBannerUiEvent.SuperSubFailure(event.maximumNumberOfSelection))
                BetSlipEvent.SelectionCheckAllowed -> Maybe.empty()
            }
        }
}
