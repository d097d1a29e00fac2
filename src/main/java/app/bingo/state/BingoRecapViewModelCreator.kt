/*
 * Builds BingoRecapViewModel instances by pairing two caller arguments with seven dependencies
 * taken from javax.inject Providers. An instance holds only the Providers, and createViewModel
 * calls get on every one of them each time it runs, so whether a call receives new or shared
 * objects depends on how each Provider is scoped. The companion offers a static create that builds
 * the creator from Providers, plus a createViewModel that takes already resolved instances and
 * calls the constructor directly.
 */
package app.bingo.state

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import app.format.CurrencyFormatter
import app.zenvaza.analytics.ZenvazaAnalytics
import balance.BalanceManager
import build.constants.AppBuildConstants
import com.jaldavex.feature.zenvaza.domain.usecase.CancelChallengeUseCase
import com.jaldavex.feature.zenvaza.ui.main.ZenvazaViewModel
import screenshot.ShareImageHelper
import javax.inject.Provider

/**
 * Holding Providers instead of instances defers resolution to createViewModel, so building this
 * object creates none of the dependencies.
 */
public class BingoRecapViewModelCreator constructor(
    private val appContextProvider: @JvmSuppressWildcards Provider<Context>,
    private val sharingScreenHelperProviderProvider: @JvmSuppressWildcards Provider<ShareImageHelper.Builder>,
    private val appBuildConstantsProvider: @JvmSuppressWildcards Provider<AppBuildConstants>,
    private val currencyFormatterProvider: @JvmSuppressWildcards Provider<CurrencyFormatter>,
    private val balanceManagerProvider: @JvmSuppressWildcards Provider<BalanceManager>,
    private val claimChallengeUseCaseProvider: @JvmSuppressWildcards Provider<CancelChallengeUseCase>,
    private val analyticsManagerProvider: @JvmSuppressWildcards Provider<ZenvazaAnalytics>,
) {
    /**
     * Resolves all seven Providers in declaration order before calling the constructor. A Provider
     * that throws stops creation before any view model exists.
     */
    public fun createViewModel(
        savedStateHandle: SavedStateHandle,
        zenvazaViewModel: ZenvazaViewModel,
    ): BingoRecapViewModel {
        val appContext = appContextProvider.get()
        val sharingScreenHelperProvider = sharingScreenHelperProviderProvider.get()
        val appBuildConstants = appBuildConstantsProvider.get()
        val currencyFormatter = currencyFormatterProvider.get()
        val balanceManager = balanceManagerProvider.get()
        val claimChallengeUseCase = claimChallengeUseCaseProvider.get()
        val analyticsManager = analyticsManagerProvider.get()
        // savedStateHandle and zenvazaViewModel come from the caller; all other arguments come from
        // the providers above.
        return BingoRecapViewModel(
            appContext = appContext,
            savedStateHandle = savedStateHandle,
            zenvazaViewModel = zenvazaViewModel,
            sharingScreenHelperProvider = sharingScreenHelperProvider,
            appBuildConstants = appBuildConstants,
            currencyFormatter = currencyFormatter,
            balanceManager = balanceManager,
            claimChallengeUseCase = claimChallengeUseCase,
            analyticsManager = analyticsManager,
        )
    }

    public companion object {
        /**
         * The static entry point callable from Java. It maps its shorter parameter names
         * one-to-one onto the Provider fields and resolves nothing itself.
         */
        @JvmStatic
        public fun create(
            appContext: Provider<Context>,
            sharingScreenHelperProvider: Provider<ShareImageHelper.Builder>,
            appBuildConstants: Provider<AppBuildConstants>,
            currencyFormatter: Provider<CurrencyFormatter>,
            balanceManager: Provider<BalanceManager>,
            claimChallengeUseCase: Provider<CancelChallengeUseCase>,
            analyticsManager: Provider<ZenvazaAnalytics>,
        ): BingoRecapViewModelCreator = BingoRecapViewModelCreator(
            appContextProvider = appContext,
            sharingScreenHelperProviderProvider = sharingScreenHelperProvider,
            appBuildConstantsProvider = appBuildConstants,
            currencyFormatterProvider = currencyFormatter,
            balanceManagerProvider = balanceManager,
            claimChallengeUseCaseProvider = claimChallengeUseCase,
            analyticsManagerProvider = analyticsManager,
        )

        /**
         * Bypasses the Providers completely, since the caller passes every dependency. This path
         * needs no creator instance and makes the same constructor call as the member
         * createViewModel.
         */
        public fun createViewModel(
            appContext: Context,
            savedStateHandle: SavedStateHandle,
            zenvazaViewModel: ZenvazaViewModel,
            sharingScreenHelperProvider: ShareImageHelper.Builder,
            appBuildConstants: AppBuildConstants,
            currencyFormatter: CurrencyFormatter,
            balanceManager: BalanceManager,
            claimChallengeUseCase: CancelChallengeUseCase,
            analyticsManager: ZenvazaAnalytics,
        ): BingoRecapViewModel = BingoRecapViewModel(
            appContext = appContext,
            savedStateHandle = savedStateHandle,
            zenvazaViewModel = zenvazaViewModel,
            sharingScreenHelperProvider = sharingScreenHelperProvider,
            appBuildConstants = appBuildConstants,
            currencyFormatter = currencyFormatter,
            balanceManager = balanceManager,
            claimChallengeUseCase = claimChallengeUseCase,
            analyticsManager = analyticsManager,
        )
    }
}
