/*
 * Builds RegisterLastnameViewModel instances from four dependency providers. The providers are
 * stored unresolved when the factory is constructed. createViewModel resolves each one at call
 * time and passes the values to newInstance, which maps them onto the view model's named
 * constructor parameters. create only wraps the four providers in a new factory.
 */
package com.jaldavex.feature.register.ui.name

import analytics.registration.RegistrationAnalytics
import android.content.Context
import javax.inject.Provider
import validation.NameValidator

class RegisterLastnameViewModelFactory(
    private val appContext: Provider<Context>,
    private val registerAnalyticsManager: Provider<RegistrationAnalytics>,
    private val validateNameUseCase: Provider<NameValidator>,
    private val registerLastnameViewStateConverter: Provider<RegisterLastnameViewStateConverter>,
) {
    /**
     * get is called on each provider on every invocation, so whether a dependency is shared
     * between view models depends on that provider's own scoping.
     */
    fun createViewModel(): RegisterLastnameViewModel = newInstance(
        appContext.get(),
        registerAnalyticsManager.get(),
        validateNameUseCase.get(),
        registerLastnameViewStateConverter.get(),
    )

    companion object {
        // JvmStatic exposes create as a static method to Java callers.
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            registerAnalyticsManager: Provider<RegistrationAnalytics>,
            validateNameUseCase: Provider<NameValidator>,
            registerLastnameViewStateConverter: Provider<RegisterLastnameViewStateConverter>,
        ): RegisterLastnameViewModelFactory = RegisterLastnameViewModelFactory(
            appContext,
            registerAnalyticsManager,
            validateNameUseCase,
            registerLastnameViewStateConverter,
        )

        // Takes already-resolved dependencies, so a view model can be built without going through
        // any providers.
        fun newInstance(
            appContext: Context,
            registerAnalyticsManager: RegistrationAnalytics,
            validateNameUseCase: NameValidator,
            registerLastnameViewStateConverter: RegisterLastnameViewStateConverter,
        ): RegisterLastnameViewModel = RegisterLastnameViewModel(
            appContext = appContext,
            registerAnalyticsManager = registerAnalyticsManager,
            validateNameUseCase = validateNameUseCase,
            registerLastnameViewStateConverter = registerLastnameViewStateConverter,
        )
    }
}
