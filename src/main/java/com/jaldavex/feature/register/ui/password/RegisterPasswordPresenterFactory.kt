/*
 * Builds RegisterPasswordPresenter instances from injected providers. The companion create wraps
 * five providers into a factory; the instance createPresenter calls get() on each provider and
 * hands the results to the companion createPresenter, which performs the construction.
 * Dependencies are therefore resolved at presenter creation time, not when the factory is built.
 */
package com.jaldavex.feature.register.ui.password

import analytics.registration.RegistrationAnalytics
import android.content.Context
import javax.inject.Provider
import password.CleanPasswordUseCase
import passwordrules.ValidatePasswordUseCase

/**
 * Holds only providers, so building the factory never touches the context, analytics or use cases
 * themselves.
 */
class RegisterPasswordPresenterFactory(
    private val appContext: Provider<Context>,
    private val registerAnalyticsManager: Provider<RegistrationAnalytics>,
    private val validatePasswordUseCase: Provider<ValidatePasswordUseCase>,
    private val cleanPasswordUseCase: Provider<CleanPasswordUseCase>,
    private val viewStateConverter: Provider<RegisterPasswordViewStateMapper>
) {

    /**
     * Each call goes back to every provider, so whether two presenters share a dependency depends
     * on how that provider is scoped.
     */
    fun createPresenter(): RegisterPasswordPresenter {
        return createPresenter(
            appContext.get(),
            registerAnalyticsManager.get(),
            validatePasswordUseCase.get(),
            cleanPasswordUseCase.get(),
            viewStateConverter.get(),
        )
    }

    companion object {
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            registerAnalyticsManager: Provider<RegistrationAnalytics>,
            validatePasswordUseCase: Provider<ValidatePasswordUseCase>,
            cleanPasswordUseCase: Provider<CleanPasswordUseCase>,
            viewStateConverter: Provider<RegisterPasswordViewStateMapper>,
        ): RegisterPasswordPresenterFactory {
            return RegisterPasswordPresenterFactory(
                appContext,
                registerAnalyticsManager,
                validatePasswordUseCase,
                cleanPasswordUseCase,
                viewStateConverter
            )
        }

        /**
         * Lets callers that already hold resolved dependencies build a presenter without going
         * through providers.
         */
        fun createPresenter(
            appContext: Context,
            registerAnalyticsManager: RegistrationAnalytics,
            validatePasswordUseCase: ValidatePasswordUseCase,
            cleanPasswordUseCase: CleanPasswordUseCase,
            viewStateConverter: RegisterPasswordViewStateMapper,
        ): RegisterPasswordPresenter {
            // Named arguments keep each dependency bound to the right parameter even if the
            // presenter's constructor order changes.
            return RegisterPasswordPresenter(
                appContext = appContext,
                registerAnalyticsManager = registerAnalyticsManager,
                validatePasswordUseCase = validatePasswordUseCase,
                cleanPasswordUseCase = cleanPasswordUseCase,
                viewStateConverter = viewStateConverter
            )
        }
    }
}
