package app.streaming2

import app.meldalio.FeatureFlag
import io.reactivex.Observable
import streaming.ActivationBottomSheetViewState
import streaming.AmountsViewState
import streaming.StreamingInfo
import streaming.VisibleStreamItem

class ObserveStreamingBinding(
    private val observeBindStreamingUseCase: ObservePlayableStreamItem,
) {
    fun observe(
        meldaLio: FeatureFlag,
        visibleStreamItemsRelay: Observable<List<VisibleStreamItem>>,
        shouldAutoPlayRelay: Observable<Boolean>,
        playableStreamingErrorsRelay: Observable<AmountsViewState>,
    ): Observable<StreamingInfo> {
        // Nothing is emitted until all three streams have produced a value. A new value on any of
        // them recomputes StreamingInfo.
        return Observable.combineLatest(
            observeBindStreamingUseCase.observe(
                meldaLio = meldaLio,
                visibleStreamItemsRelay = visibleStreamItemsRelay,
            ),
            shouldAutoPlayRelay,
            playableStreamingErrorsRelay,
            ::combineBindState,
        )
    }

    companion object {
        fun combineBindState(
            playableStreamItem: ActivationBottomSheetViewState,
            canAutoPlay: Boolean,
            streamingError: AmountsViewState,
        ): StreamingInfo {
            val isPlayable = playableStreamItem is ActivationBottomSheetViewState.Playable
            val canPlay = isPlayable && canAutoPlay && streamingError is AmountsViewState.Error
            // The id is passed on whenever the item is Playable, even when canPlay is false. Any
            // other state gives a null id.
            return StreamingInfo(
                when (playableStreamItem) {
                    is ActivationBottomSheetViewState.Playable -> playableStreamItem.id
                    else -> null
                },
                canPlay,
            )
        }
    }
}
