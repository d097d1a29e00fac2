/*
 * Builds EvreTixViewModel instances from injected providers. The constructor stores one provider
 * per dependency. createViewModel resolves them all and passes the results to provideViewModel,
 * which calls the view model constructor with named arguments. create is the static entry point
 * that builds this provider.
 */
package app.bets.viewmodel

import android.content.Context
import balance.BalanceManager
import com.jaldavex.feature.evretix.domain.usecase.EvreTixApprovalUseCase
import com.jaldavex.feature.evretix.domain.usecase.ClearBettingIncidentsUseCase
import com.jaldavex.feature.evretix.domain.usecase.ObserveBettingIncidentsUseCase
import error.logging.ErrorReporter
import javax.inject.Provider

class EvreTixViewModelProvider(
    appContext: Provider<Context>,
    getEvreTixUseCase: Provider<ObserveBettingIncidentsUseCase>,
    evreTixConverter: Provider<EvreTixViewStateMapper>,
    clearIncidentsUseCase: Provider<ClearBettingIncidentsUseCase>,
    validatePaymentApprovalUseCase: Provider<EvreTixApprovalUseCase>,
    expectionLogger: Provider<ErrorReporter>,
    balanceManager: Provider<BalanceManager>
) {
    /**
     * Providers are kept rather than resolved here, so dependencies are looked up only when a view
     * model is created.
     */
    private val appContextProvider = appContext
    private val getIncidentUseCaseProvider = getEvreTixUseCase
    private val converterProvider = evreTixConverter
    private val clearUseCaseProvider = clearIncidentsUseCase
    private val validateUseCaseProvider = validatePaymentApprovalUseCase
    private val loggerProvider = expectionLogger
    private val balanceManagerProvider = balanceManager

    /**
     * Calls get on every provider on each call, so each call returns a new view model built from
     * whatever the providers yield at that moment. EvreTixComponentProvider calls this on every
     * viewModel read.
     */
    fun createViewModel(): EvreTixViewModel {
        return provideViewModel(
            appContext = appContextProvider.get(),
            getEvreTixUseCase = getIncidentUseCaseProvider.get(),
            evreTixConverter = converterProvider.get(),
            clearIncidentsUseCase = clearUseCaseProvider.get(),
            validatePaymentApprovalUseCase = validateUseCaseProvider.get(),
            expectionLogger = loggerProvider.get(),
            balanceManager = balanceManagerProvider.get()
        )
    }

    companion object {
        /**
         * Static factory that mirrors the constructor and passes each provider through unchanged.
         */
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            getEvreTixUseCase: Provider<ObserveBettingIncidentsUseCase>,
            evreTixConverter: Provider<EvreTixViewStateMapper>,
            clearIncidentsUseCase: Provider<ClearBettingIncidentsUseCase>,
            validatePaymentApprovalUseCase: Provider<EvreTixApprovalUseCase>,
            expectionLogger: Provider<ErrorReporter>,
            balanceManager: Provider<BalanceManager>
        ): EvreTixViewModelProvider = EvreTixViewModelProvider(
            appContext = appContext,
            getEvreTixUseCase = getEvreTixUseCase,
            evreTixConverter = evreTixConverter,
            clearIncidentsUseCase = clearIncidentsUseCase,
            validatePaymentApprovalUseCase = validatePaymentApprovalUseCase,
            expectionLogger = expectionLogger,
            balanceManager = balanceManager
        )

        /**
         * Takes dependencies that are already resolved, so a view model can be built without
         * providers; named arguments keep each value matched to its constructor parameter.
         */
        fun provideViewModel(
            appContext: Context,
            getEvreTixUseCase: ObserveBettingIncidentsUseCase,
            evreTixConverter: EvreTixViewStateMapper,
            clearIncidentsUseCase: ClearBettingIncidentsUseCase,
            validatePaymentApprovalUseCase: EvreTixApprovalUseCase,
            expectionLogger: ErrorReporter,
            balanceManager: BalanceManager
        ): EvreTixViewModel {
            return EvreTixViewModel(
                appContext = appContext,
                getEvreTixUseCase = getEvreTixUseCase,
                evreTixConverter = evreTixConverter,
                clearIncidentsUseCase = clearIncidentsUseCase,
                validatePaymentApprovalUseCase = validatePaymentApprovalUseCase,
                expectionLogger = expectionLogger,
                balanceManager = balanceManager
            )
        }
    }
}
