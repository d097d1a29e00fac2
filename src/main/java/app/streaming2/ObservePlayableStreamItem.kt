/*
 * Decides which visible streaming item, if any, may be played, and emits the result as
 * ActivationBottomSheetViewState values. observe combines a feature-flag stream, the setting
 * loaded by LoadTvAutoLaunchUseCase and the visible items. The item list is replaced by an empty
 * one unless the flag is on and mobile data is not restricted. selectPlayableStreamItem then picks
 * one item, or falls back to ReferralViewModelFactory.
 */
package app.streaming2

import app.meldalio.FeatureFlag
import com.jaldavex.core.meldalio.domain.usecase.ObserveMeldaLioUseCase
import com.jaldavex.feature.settings.domain.usecase.LoadTvAutoLaunchUseCase
import io.reactivex.Observable
import com.jaldavex.offer.popular.ui.StreamingItem
import kotlinx.coroutines.rx2.asObservable
import streaming.ActivationBottomSheetViewState

class ObservePlayableStreamItem(
    private val observeMeldaLioUseCase: ObserveMeldaLioUseCase,
    private val getJaldavexTvMobileDataSettingsUseCase: LoadTvAutoLaunchUseCase,
) {
    // Prefers the fully visible item with the lowest position, else the most visible partly shown one.
    private fun selectPlayableStreamItem(visibleStreamItems: List<StreamingItem>): ActivationBottomSheetViewState {
        // Suppose the items are A (index 3, 100%), B (index 1, 100%) and C (index 0, 60%): B is
        // picked. With only C at 60% and D at 0%, C is picked, because 0% items are excluded. An
        // empty list gives ReferralViewModelFactory.
        return (
            visibleStreamItems
                .filter { it.visibilityPercentage >= MAX_PROGRESS }
                .minByOrNull { it.itemIndex }
                ?: visibleStreamItems
                    .filter { it.visibilityPercentage > MIN_PROGRESS }
                    .maxByOrNull { it.visibilityPercentage }
            )
            ?.let { ActivationBottomSheetViewState.Playable(it.streamingId) }
            ?: ActivationBottomSheetViewState.ReferralViewModelFactory
    }

    fun observe(
        meldaLio: FeatureFlag,
        visibleStreamItemsRelay: Observable<List<StreamingItem>>,
    ): Observable<ActivationBottomSheetViewState> {
        // combineLatest emits nothing until each of the three sources has emitted at least once,
        // and after that it recomputes on every change.
        return Observable
            .combineLatest(
                observeMeldaLioUseCase.observe(
                    ff = meldaLio,
                ).asObservable(),
                getJaldavexTvMobileDataSettingsUseCase.load().toObservable(),
                visibleStreamItemsRelay,
                { isFeatureEnabled, isMobileDataRestricted, visibleStreamItems ->
                    filterVisibleStreamItems(
                        isFeatureEnabled = isFeatureEnabled,
                        isMobileDataRestricted = isMobileDataRestricted,
                        visibleStreamItems = visibleStreamItems,
                    )
                },
            ).map(this::selectPlayableStreamItem)
    }

    private companion object {
        const val MIN_PROGRESS = 0F
        const val MAX_PROGRESS = 100F

        /**
         * The null branch collapses to an empty list, so a disabled flag or restricted mobile data
         * always ends in ReferralViewModelFactory downstream.
         */
        fun filterVisibleStreamItems(
            isFeatureEnabled: Boolean,
            isMobileDataRestricted: Boolean,
            visibleStreamItems: List<StreamingItem>,
        ) = if (isFeatureEnabled && !isMobileDataRestricted) {
            visibleStreamItems
        } else {
            null
        } ?: emptyList()
    }
}
