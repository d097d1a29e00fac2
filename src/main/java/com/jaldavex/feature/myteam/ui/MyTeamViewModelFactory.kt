/*
 * Builds the team screen's view model from injected providers. The factory keeps one provider per
 * dependency and resolves them only when a view model is requested, together with the caller's
 * saved state. The companion offers one entry point that builds the factory from providers and
 * another that builds the view model from already resolved objects. The member method forwards to
 * that second entry point.
 */
package com.jaldavex.feature.myteam.ui

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import betting.slip.GalsaVexClearer
import betting.slip.GalsaVexSelectionToggler
import com.jaldavex.feature.myteam.domain.usecase.MyTeamUseCase
import javax.inject.Provider

/**
 * Holding Providers defers resolution until createViewModel, so building the factory creates none
 * of the dependencies yet.
 */
class MyTeamViewModelFactory(
    private val appContext: Provider<Context>,
    private val getMyTeamUseCase: Provider<MyTeamUseCase>,
    private val toggleSelectionUseCase: Provider<GalsaVexSelectionToggler>,
    private val openGalsaVexUseCase: Provider<GalsaVexClearer>,
    private val myTeamPlayerViewStateConverter: Provider<MyTeamHeaderViewStateConverter>,
    private val myTeamPlayerCompactViewStateConverter: Provider<MyTeamPlayerCompactViewStateConverter>,
    private val myTeamSelectionViewStateConverter: Provider<MyTeamSelectionViewStateConverter>,
    private val myTeamMarketConverter: Provider<MyTeamEmpty>
) {
    /**
     * Each get() runs at the moment of this call, so whether a view model receives a fresh or a
     * shared object is decided by the provider, not here.
     */
    fun createViewModel(savedStateHandle: SavedStateHandle): MyTeamViewModel {
        // The nine-argument call resolves to the companion overload, since the member method takes
        // only the saved state handle.
        return createViewModel(
            appContext.get(),
            savedStateHandle,
            getMyTeamUseCase.get(),
            toggleSelectionUseCase.get(),
            openGalsaVexUseCase.get(),
            myTeamPlayerViewStateConverter.get(),
            myTeamPlayerCompactViewStateConverter.get(),
            myTeamSelectionViewStateConverter.get(),
            myTeamMarketConverter.get()
        )
    }

    companion object {
        /**
         * JvmStatic exposes create as a static method to Java callers, besides the usual access
         * through Companion.
         */
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            getMyTeamUseCase: Provider<MyTeamUseCase>,
            toggleSelectionUseCase: Provider<GalsaVexSelectionToggler>,
            openGalsaVexUseCase: Provider<GalsaVexClearer>,
            myTeamPlayerViewStateConverter: Provider<MyTeamHeaderViewStateConverter>,
            myTeamPlayerCompactViewStateConverter: Provider<MyTeamPlayerCompactViewStateConverter>,
            myTeamSelectionViewStateConverter: Provider<MyTeamSelectionViewStateConverter>,
            myTeamMarketConverter: Provider<MyTeamEmpty>
        ): MyTeamViewModelFactory {
            // Providers are passed through untouched and in constructor order; none of them is
            // resolved here.
            return MyTeamViewModelFactory(
                appContext,
                getMyTeamUseCase,
                toggleSelectionUseCase,
                openGalsaVexUseCase,
                myTeamPlayerViewStateConverter,
                myTeamPlayerCompactViewStateConverter,
                myTeamSelectionViewStateConverter,
                myTeamMarketConverter
            )
        }

        // Builds the view model from already resolved dependencies.
        fun createViewModel(
            appContext: Context,
            savedStateHandle: SavedStateHandle,
            getMyTeamUseCase: MyTeamUseCase,
            toggleSelectionUseCase: GalsaVexSelectionToggler,
            openGalsaVexUseCase: GalsaVexClearer,
            myTeamPlayerViewStateConverter: MyTeamHeaderViewStateConverter,
            myTeamPlayerCompactViewStateConverter: MyTeamPlayerCompactViewStateConverter,
            myTeamSelectionViewStateConverter: MyTeamSelectionViewStateConverter,
            myTeamMarketConverter: MyTeamEmpty
        ): MyTeamViewModel {
            // Arguments are passed by position in the same order as this method's parameters, so
            // reordering either list means changing both.
            return MyTeamViewModel(
                appContext,
                savedStateHandle,
                getMyTeamUseCase,
                toggleSelectionUseCase,
                openGalsaVexUseCase,
                myTeamPlayerViewStateConverter,
                myTeamPlayerCompactViewStateConverter,
                myTeamSelectionViewStateConverter,
                myTeamMarketConverter
            )
        }
    }
}
