/*
 * Turns the playable-item selection into StreamingInfo by combining it with an auto-play flag and
 * the latest streaming error. observe feeds ObservePlayableStreamItem's output, the auto-play
 * stream and the error stream into combineBindState. That function extracts the selected id and
 * decides whether playback may start.
 */
package app.streaming2

import app.meldalio.FeatureFlag
import com.jaldavex.offer.popular.ui.StreamingItem
import io.reactivex.Observable
import streaming.ActivationBottomSheetViewState
import streaming.StreamingError
import streaming.StreamingInfo

class ObserveStreamingBinding(
    private val observeBindStreamingUseCase: ObservePlayableStreamItem,
) {
    fun observe(
        meldaLio: FeatureFlag,
        visibleStreamItemsRelay: Observable<List<StreamingItem>>,
        shouldAutoPlayRelay: Observable<Boolean>,
        playableStreamingErrorsRelay: Observable<StreamingError>,
    ): Observable<StreamingInfo> {
        // No StreamingInfo appears until all three streams have emitted, and after that any new
        // value recomputes the result.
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
            streamingError: StreamingError,
        ): StreamingInfo {
            val isPlayable = playableStreamItem is ActivationBottomSheetViewState.Playable
            // For example, a Playable item with auto-play true but an error other than
            // StreamingError.None yields the id with canPlay false.
            val canPlay = isPlayable && canAutoPlay && streamingError == StreamingError.None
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
