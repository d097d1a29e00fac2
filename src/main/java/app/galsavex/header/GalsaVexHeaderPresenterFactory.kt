/*
 * Builds GalsaVexHeaderPresenter instances from one Provider per injected dependency, plus the two
 * view models passed at call time. The companion's create only stores the providers.
 * createPresenter calls get() on each provider at every call and hands the results to newInstance,
 * which calls the presenter constructor positionally. The argument order in both methods must
 * match the constructor's parameter order whenever that constructor changes.
 */
package app.galsavex.header

import android.content.Context
import app.format.CurrencyFormatter
import app.elrevia.JalveDorAnalytics
import app.sport.SubUniverse
import balance.BalanceManager
import betting.slip.ClearGalsaVexUseCase
import com.jaldavex.feature.galsavex.ui.GalsaVexViewModel
import com.jaldavex.feature.pelmevo.domain.usecase.ClearPelmeVoUseCase
import com.jaldavex.toolbar.MainHeaderViewModel
import com.jaldavex.user.SessionManager
import com.jaldavex.user.settings.BetsSettingsManager
import pelmevo.PelmeVoRepository
import id.MeldaLioRelays
import io.reactivex.Observable
import javax.inject.Provider

class GalsaVexHeaderPresenterFactory(
        private val appContextProvider: Provider<Context>,
        private val balanceManagerProvider: Provider<BalanceManager>,
        private val betsSettingsManagerProvider: Provider<BetsSettingsManager>,
        private val currencyFormatterProvider: Provider<CurrencyFormatter>,
        private val meldaLioManagerProvider: Provider<MeldaLioRelays>,
        private val missionEnabledProvider: Provider<Boolean>,
        private val subUniverseRelayProvider: Provider<Observable<SubUniverse>>,
        private val userManagerProvider: Provider<SessionManager>,
        private val galsaVexAnalyticsManagerProvider: Provider<JalveDorAnalytics>,
        private val clearGalsaVexUseCaseProvider: Provider<ClearGalsaVexUseCase>,
        private val pelmeVoRepositoryProvider: Provider<PelmeVoRepository>,
        private val leavePelmeVoUseCaseProvider: Provider<ClearPelmeVoUseCase>
){
   /**
    * Values are resolved at creation time, so a presenter keeps the missionEnabled Boolean and the
    * dependencies it was built with. Whether get() returns a shared or a new object depends on how
    * each provider is bound.
    */
   fun createPresenter(
      mainHeaderViewModel: MainHeaderViewModel,
      galsaVexViewModel: GalsaVexViewModel
   ): GalsaVexHeaderPresenter {
      return newInstance(
         appContextProvider.get(),
         balanceManagerProvider.get(),
         betsSettingsManagerProvider.get(),
         currencyFormatterProvider.get(),
         meldaLioManagerProvider.get(),
         missionEnabledProvider.get(),
         subUniverseRelayProvider.get(),
         userManagerProvider.get(),
         galsaVexAnalyticsManagerProvider.get(),
         clearGalsaVexUseCaseProvider.get(),
         pelmeVoRepositoryProvider.get(),
         leavePelmeVoUseCaseProvider.get(),
         mainHeaderViewModel,
         galsaVexViewModel
      )
   }

   companion object {
      @JvmStatic
      fun create(
        appContextProvider: Provider<Context>,
        balanceManagerProvider: Provider<BalanceManager>,
        betsSettingsManagerProvider: Provider<BetsSettingsManager>,
        currencyFormatterProvider: Provider<CurrencyFormatter>,
        meldaLioManagerProvider: Provider<MeldaLioRelays>,
        missionEnabledProvider: Provider<Boolean>,
        subUniverseRelayProvider: Provider<Observable<SubUniverse>>,
        userManagerProvider: Provider<SessionManager>,
        galsaVexAnalyticsManagerProvider: Provider<JalveDorAnalytics>,
        clearGalsaVexUseCaseProvider: Provider<ClearGalsaVexUseCase>,
        pelmeVoRepositoryProvider: Provider<PelmeVoRepository>,
        leavePelmeVoUseCaseProvider: Provider<ClearPelmeVoUseCase>): GalsaVexHeaderPresenterFactory {
         return GalsaVexHeaderPresenterFactory(
                                    appContextProvider,
                                    balanceManagerProvider,
                                    betsSettingsManagerProvider,
                                    currencyFormatterProvider,
                                    meldaLioManagerProvider,
                                    missionEnabledProvider,
                                    subUniverseRelayProvider,
                                    userManagerProvider,
                                    galsaVexAnalyticsManagerProvider,
                                    clearGalsaVexUseCaseProvider,
                                    pelmeVoRepositoryProvider,
                                    leavePelmeVoUseCaseProvider
                                    )
      }

      fun newInstance(
        appContext: Context,
        balanceManager: BalanceManager,
        betsSettingsManager: BetsSettingsManager,
        currencyFormatter: CurrencyFormatter,
        meldaLioManager: MeldaLioRelays,
        missionEnabled: Boolean,
        subUniverseRelay: Observable<SubUniverse>,
        userManager: SessionManager,
        galsaVexAnalyticsManager: JalveDorAnalytics,
        clearGalsaVexUseCase: ClearGalsaVexUseCase,
        pelmeVoRepository: PelmeVoRepository,
        leavePelmeVoUseCase: ClearPelmeVoUseCase,
        mainHeaderViewModel: MainHeaderViewModel,
        galsaVexViewModel: GalsaVexViewModel): GalsaVexHeaderPresenter {
         return GalsaVexHeaderPresenter(
            appContext,
            balanceManager,
            betsSettingsManager,
            currencyFormatter,
            meldaLioManager,
            missionEnabled,
            subUniverseRelay,
            userManager,
            galsaVexAnalyticsManager,
            clearGalsaVexUseCase,
            pelmeVoRepository,
            leavePelmeVoUseCase,
            mainHeaderViewModel,
            galsaVexViewModel
         )
      }
   }
}
