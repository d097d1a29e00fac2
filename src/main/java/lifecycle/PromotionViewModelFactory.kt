/*
 * Builds PromotionViewModel instances by combining injected providers with per-screen arguments.
 * The static create wires the four providers into a factory. createViewModel then calls get on
 * each provider at creation time and passes those values, together with the supplied saved state
 * and ZenvazaViewModel, to the constructor through the static CreateViewModel helper. That helper
 * can also be called directly with ready-made dependencies.
 */
package lifecycle

import android.content.Context
import app.format.CurrencyFormatter
import app.zenvaza.analytics.ZenvazaAnalytics
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.feature.zenvaza.domain.usecase.ZenvazaChallengeSubmitUseCase
import com.jaldavex.feature.zenvaza.ui.main.ZenvazaViewModel
import javax.inject.Provider

/**
 * Holds providers rather than instances, so every createViewModel call asks them again; whether
 * that yields new objects depends on the bindings behind them.
 */
internal class PromotionViewModelFactory(
    private val appContextProvider: Provider<Context>,
    private val analyticsManagerProvider: Provider<ZenvazaAnalytics>,
    private val optInZenvazaChallengeUseCaseProvider: Provider<ZenvazaChallengeSubmitUseCase>,
    private val currencyFormatterProvider: Provider<CurrencyFormatter>,
) {
    /**
     * The saved state and the shared ZenvazaViewModel are per screen, so they are passed in rather
     * than provided.
     */
    fun createViewModel(savedStateHandle: SavedStateHandle, zenvazaViewModel: ZenvazaViewModel): PromotionViewModel {
        // Each provider is resolved here, once per view model created, not when the factory is
        // built.
        return PromotionViewModelFactory.CreateViewModel(
            appContext = appContextProvider.get(),
            savedStateHandle = savedStateHandle,
            zenvazaViewModel = zenvazaViewModel,
            analyticsManager = analyticsManagerProvider.get(),
            optInZenvazaChallengeUseCase = optInZenvazaChallengeUseCaseProvider.get(),
            currencyFormatter = currencyFormatterProvider.get(),
        )
    }

    companion object {
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            analyticsManager: Provider<ZenvazaAnalytics>,
            optInZenvazaChallengeUseCase: Provider<ZenvazaChallengeSubmitUseCase>,
            currencyFormatter: Provider<CurrencyFormatter>,
        ): PromotionViewModelFactory {
            // Only stores the providers, and nothing is resolved until createViewModel runs.
            return PromotionViewModelFactory(
                appContextProvider = appContext,
                analyticsManagerProvider = analyticsManager,
                optInZenvazaChallengeUseCaseProvider = optInZenvazaChallengeUseCase,
                currencyFormatterProvider = currencyFormatter,
            )
        }

        /**
         * Maps its parameters one to one onto the PromotionViewModel constructor, with no
         * providers or defaults involved.
         */
        fun CreateViewModel(
            appContext: Context,
            savedStateHandle: SavedStateHandle,
            zenvazaViewModel: ZenvazaViewModel,
            analyticsManager: ZenvazaAnalytics,
            optInZenvazaChallengeUseCase: ZenvazaChallengeSubmitUseCase,
            currencyFormatter: CurrencyFormatter,
        ): PromotionViewModel {
            return PromotionViewModel(
                appContext = appContext,
                savedStateHandle = savedStateHandle,
                zenvazaViewModel = zenvazaViewModel,
                analyticsManager = analyticsManager,
                optInZenvazaChallengeUseCase = optInZenvazaChallengeUseCase,
                currencyFormatter = currencyFormatter,
            )
        }
    }
}
