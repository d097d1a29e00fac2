/*
 * Builds RegisterUsernameViewModel instances from injected Provider values. Each call to get()
 * resolves all four providers again and passes them to createViewModel, so every call produces a
 * new view model. The companion offers a static create for callers that hold only the providers,
 * plus createViewModel for callers that already have concrete dependencies.
 */
package com.jaldavex.feature.register.ui.username

import analytics.registration.RegistrationAnalytics
import android.content.Context
import com.jaldavex.feature.register.domain.usecase.UsernameAvailabilityUseCase
import javax.inject.Provider

class RegisterUsernameViewModelFactory(
    private val appContext: Provider<Context>,
    private val registerAnalyticsManager: Provider<RegistrationAnalytics>,
    private val validateUsernameUseCase: Provider<UsernameAvailabilityUseCase>,
    private val registerUsernameSuggestionsConverter: Provider<UsernameSuggestionsConverter>,
) {
    /**
     * Calls get() on each provider at this point rather than at construction, so every view model
     * receives whatever the providers return now.
     */
    fun get() = createViewModel(
        appContext = appContext.get(),
        registerAnalyticsManager = registerAnalyticsManager.get(),
        validateUsernameUseCase = validateUsernameUseCase.get(),
        registerUsernameSuggestionsConverter = registerUsernameSuggestionsConverter.get(),
    )

    companion object {
        // @JvmStatic exposes this as a static method to Java callers.
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            registerAnalyticsManager: Provider<RegistrationAnalytics>,
            validateUsernameUseCase: Provider<UsernameAvailabilityUseCase>,
            registerUsernameSuggestionsConverter: Provider<UsernameSuggestionsConverter>,
        ): RegisterUsernameViewModelFactory = RegisterUsernameViewModelFactory(
            appContext,
            registerAnalyticsManager,
            validateUsernameUseCase,
            registerUsernameSuggestionsConverter,
        )

        // Passes the arguments straight to the view model constructor, using the same names.
        fun createViewModel(
            appContext: Context,
            registerAnalyticsManager: RegistrationAnalytics,
            validateUsernameUseCase: UsernameAvailabilityUseCase,
            registerUsernameSuggestionsConverter: UsernameSuggestionsConverter,
        ) = RegisterUsernameViewModel(
            appContext = appContext,
            registerAnalyticsManager = registerAnalyticsManager,
            validateUsernameUseCase = validateUsernameUseCase,
            registerUsernameSuggestionsConverter = registerUsernameSuggestionsConverter,
        )
    }
}
