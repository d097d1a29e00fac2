/*
 * Builds RegisterGenderViewModel instances from javax.inject Providers, one Provider per
 * constructor dependency. Each createViewModel call reads every Provider and passes the values to
 * the companion's createViewModel, which calls the constructor, so every call yields a new view
 * model. The static create only stores the Providers and resolves nothing, so dependencies are
 * fetched when a view model is built. Arguments are passed by position in constructor order, so
 * adding a dependency means changing the fields, both companion methods and the constructor
 * together.
 */
package com.jaldavex.feature.register.ui.gender

import android.content.Context
import app.acquisition.AcquisitionObserver
import analytics.registration.RegistrationAnalytics
import javax.inject.Provider
import regulation.RegisterRegulationBehavior
import regulation.RegulationRules
import rgpd.RgpdRegulationBehaviour

class RegisterGenderViewModelFactory(
    private val appContext: Provider<Context>,
    private val acquisitionRegulationBehavior: Provider<RegulationRules>,
    private val registerRegulationBehavior: Provider<RegisterRegulationBehavior>,
    private val registerAnalyticsManager: Provider<RegistrationAnalytics>,
    private val rgpdRegulationBehaviour: Provider<RgpdRegulationBehaviour>,
    private val observeWelcomeOffersPreRegisterUseCase: Provider<AcquisitionObserver>
) {

    /**
     * Calls get() on all six Providers each time, so an unscoped binding may supply fresh objects
     * to each view model.
     */
    fun createViewModel(): RegisterGenderViewModel = Companion.createViewModel(
        appContext.get(),
        acquisitionRegulationBehavior.get(),
        registerRegulationBehavior.get(),
        registerAnalyticsManager.get(),
        rgpdRegulationBehaviour.get(),
        observeWelcomeOffersPreRegisterUseCase.get(),
    )

    companion object {
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            acquisitionRegulationBehavior: Provider<RegulationRules>,
            registerRegulationBehavior: Provider<RegisterRegulationBehavior>,
            registerAnalyticsManager: Provider<RegistrationAnalytics>,
            rgpdRegulationBehaviour: Provider<RgpdRegulationBehaviour>,
            observeWelcomeOffersPreRegisterUseCase: Provider<AcquisitionObserver>,
        ): RegisterGenderViewModelFactory {
            return RegisterGenderViewModelFactory(
                appContext,
                acquisitionRegulationBehavior,
                registerRegulationBehavior,
                registerAnalyticsManager,
                rgpdRegulationBehaviour,
                observeWelcomeOffersPreRegisterUseCase,
            )
        }

        // Lets a caller build the view model straight from dependencies it already holds, with no
        // Providers.
        fun createViewModel(
            appContext: Context,
            acquisitionRegulationBehavior: RegulationRules,
            registerRegulationBehavior: RegisterRegulationBehavior,
            registerAnalyticsManager: RegistrationAnalytics,
            rgpdRegulationBehaviour: RgpdRegulationBehaviour,
            observeWelcomeOffersPreRegisterUseCase: AcquisitionObserver,
        ): RegisterGenderViewModel {
            return RegisterGenderViewModel(
                appContext,
                acquisitionRegulationBehavior,
                registerRegulationBehavior,
                registerAnalyticsManager,
                rgpdRegulationBehaviour,
                observeWelcomeOffersPreRegisterUseCase,
            )
        }
    }

}
