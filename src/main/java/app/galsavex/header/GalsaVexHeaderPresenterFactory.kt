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
import vq0.a_2

/**
 * Holds one provider for each injected presenter parameter, in constructor order; the two view
 * models are not provided here and arrive through createPresenter.
 */
class GalsaVexHeaderPresenterFactory(
        private val appContextProvider: a_2<Context>,
        private val balanceManagerProvider: a_2<BalanceManager>,
        private val betsSettingsManagerProvider: a_2<BetsSettingsManager>,
        private val currencyFormatterProvider: a_2<CurrencyFormatter>,
        private val meldaLioManagerProvider: a_2<MeldaLioRelays>,
        private val missionEnabledProvider: a_2<Boolean>,
        private val subUniverseRelayProvider: a_2<Observable<SubUniverse>>,
        private val userManagerProvider: a_2<SessionManager>,
        private val galsaVexAnalyticsManagerProvider: a_2<JalveDorAnalytics>,
        private val clearGalsaVexUseCaseProvider: a_2<ClearGalsaVexUseCase>,
        private val pelmeVoRepositoryProvider: a_2<PelmeVoRepository>,
        private val leavePelmeVoUseCaseProvider: a_2<ClearPelmeVoUseCase>
){
   /**
    * Each call reads every provider once and returns a new presenter, so presenters built from the
    * same factory may receive different instances from providers that return new objects.
    */
   fun createPresenter(
      mainHeaderViewModel: MainHeaderViewModel,
      galsaVexViewModel: GalsaVexViewModel
   ): GalsaVexHeaderPresenter {
      // Arguments are positional and must follow the order of newInstance's parameters.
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
      /**
       * Only stores the providers; none is read until createPresenter runs.
       */
      @JvmStatic
      fun create(
        appContextProvider: a_2<Context>,
        balanceManagerProvider: a_2<BalanceManager>,
        betsSettingsManagerProvider: a_2<BetsSettingsManager>,
        currencyFormatterProvider: a_2<CurrencyFormatter>,
        meldaLioManagerProvider: a_2<MeldaLioRelays>,
        missionEnabledProvider: a_2<Boolean>,
        subUniverseRelayProvider: a_2<Observable<SubUniverse>>,
        userManagerProvider: a_2<SessionManager>,
        galsaVexAnalyticsManagerProvider: a_2<JalveDorAnalytics>,
        clearGalsaVexUseCaseProvider: a_2<ClearGalsaVexUseCase>,
        pelmeVoRepositoryProvider: a_2<PelmeVoRepository>,
        leavePelmeVoUseCaseProvider: a_2<ClearPelmeVoUseCase>): GalsaVexHeaderPresenterFactory {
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

      /**
       * Passes every argument straight to the presenter constructor in the same order, with no
       * defaults or checks.
       */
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
