/*
 * Builds RegisterEmailViewModel instances from javax.inject Providers of its four dependencies.
 * get reads every provider again on each call and passes the results to newInstance, so each call
 * yields a fresh view model. create only wraps the providers, and newInstance calls the
 * constructor with ready values.
 */
package com.jaldavex.feature.register.ui.email

import android.content.Context
import analytics.registration.RegistrationAnalytics
import validation.EmailValidator
import javax.inject.Provider

public class RegisterEmailViewModel_Factory(
    private val appContext: Provider<Context>,
    private val registerAnalyticsManager: Provider<RegistrationAnalytics>,
    private val validateEmailUseCase: Provider<EmailValidator>,
    private val registerEmailViewStateConverter: Provider<RegisterEmailReducer>
) {
    /**
     * Providers are read at call time, not at construction, so each provider's scope decides
     * whether dependencies are shared between view models.
     */
    public fun get(): RegisterEmailViewModel = newInstance(
        appContext.get(),
        registerAnalyticsManager.get(),
        validateEmailUseCase.get(),
        registerEmailViewStateConverter.get()
    )
    
    public companion object {
        @JvmStatic
        public fun create(
            appContext: Provider<Context>,
            registerAnalyticsManager: Provider<RegistrationAnalytics>,
            validateEmailUseCase: Provider<EmailValidator>,
            registerEmailViewStateConverter: Provider<RegisterEmailReducer>
        ): RegisterEmailViewModel_Factory = RegisterEmailViewModel_Factory(appContext,
                registerAnalyticsManager, validateEmailUseCase, registerEmailViewStateConverter)
        
        // Lets callers that already hold the dependencies build a view model without going through
        // Providers.
        public fun newInstance(
            appContext: Context,
            registerAnalyticsManager: RegistrationAnalytics,
            validateEmailUseCase: EmailValidator,
            registerEmailViewStateConverter: RegisterEmailReducer
        ): RegisterEmailViewModel = RegisterEmailViewModel(appContext, registerAnalyticsManager,
                validateEmailUseCase, registerEmailViewStateConverter)
    }
}
