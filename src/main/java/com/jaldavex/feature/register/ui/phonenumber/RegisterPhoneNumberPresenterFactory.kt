/*
 * Builds RegisterPhoneNumberPresenter from injected providers. The factory holds one Provider per
 * presenter constructor argument, and build reads them only when called, passing the values
 * through newInstance. Each build call therefore constructs a new presenter. create wraps
 * providers in a factory, while newInstance takes values that are already resolved.
 */
package com.jaldavex.feature.register.ui.phonenumber

import android.content.Context
import analytics.registration.RegistrationAnalytics
import com.jaldavex.feature.register.domain.usecase.PhoneNumberValidator
import javax.inject.Provider
import regulation.RegisterRegulationBehavior

class RegisterPhoneNumberPresenterFactory(
    private val appContext: Provider<Context>,
    private val regulationBehavior: Provider<RegisterRegulationBehavior>,
    private val registerAnalyticsManager: Provider<RegistrationAnalytics>,
    private val validatePhoneNumberUseCase: Provider<PhoneNumberValidator>,
    private val registerPhoneNumberViewStateUpdateProvider: Provider<RegisterPhoneNumberReducer>,
) {
    /**
     * Providers are read when build is called, not when the factory is created, so bindings are
     * resolved only when a presenter is needed.
     */
    public fun build(): RegisterPhoneNumberPresenter =
        newInstance(appContext.get(), regulationBehavior.get(),
                registerAnalyticsManager.get(), validatePhoneNumberUseCase.get(),
                registerPhoneNumberViewStateUpdateProvider.get())

    public companion object {
        // JvmStatic lets Java callers call create on the factory class without going through
        // Companion.
        @JvmStatic
        public fun create(
            appContext: Provider<Context>,
            regulationBehavior: Provider<RegisterRegulationBehavior>,
            registerAnalyticsManager: Provider<RegistrationAnalytics>,
            validatePhoneNumberUseCase: Provider<PhoneNumberValidator>,
            registerPhoneNumberViewStateUpdateProvider:
                Provider<RegisterPhoneNumberReducer>,
        ): RegisterPhoneNumberPresenterFactory = RegisterPhoneNumberPresenterFactory(
            appContext, regulationBehavior,
            registerAnalyticsManager, validatePhoneNumberUseCase,
            registerPhoneNumberViewStateUpdateProvider
        )

        // Both paths construct the presenter the same way, because build routes through here;
        // callers that already hold the dependencies can skip the providers.
        public fun newInstance(
            appContext: Context,
            regulationBehavior: RegisterRegulationBehavior,
            registerAnalyticsManager: RegistrationAnalytics,
            validatePhoneNumberUseCase: PhoneNumberValidator,
            registerPhoneNumberViewStateUpdateProvider:
                RegisterPhoneNumberReducer,
        ): RegisterPhoneNumberPresenter =
            RegisterPhoneNumberPresenter(appContext, regulationBehavior,
                registerAnalyticsManager, validatePhoneNumberUseCase,
                registerPhoneNumberViewStateUpdateProvider)
    }
}
