/*
 * Builds ForgotPasswordRequestViewModel once a SavedStateHandle is available. The other four
 * dependencies are held as Providers and resolved only at build time. get calls each Provider and
 * passes the results, together with the handle, to newInstance, which calls the constructor in its
 * parameter order. create is a static entry point that builds the factory from the four Providers.
 */
package com.jaldavex.feature.forgotpassword.ui.request

import analytics8.PasswordAnalytics
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.feature.forgotpassword.domain.usecase.RequestPasswordResetUseCase
import inputvalidation.InputValidator
import javax.inject.Provider

class ForgotPasswordRequestViewModelFactory(
    private val appContext: Provider<Context>,
    private val analyticsManager: Provider<PasswordAnalytics>,
    private val validateInputFieldUseCase: Provider<InputValidator>,
    private val resetPasswordWithEmailUseCase: Provider<RequestPasswordResetUseCase>,
) {
    /**
     * Every call resolves each Provider again and returns a new view model. Whether dependencies
     * are shared between view models depends on what each Provider returns.
     */
    fun get(savedStateHandle: SavedStateHandle): ForgotPasswordRequestViewModel {
        return newInstance(
            appContext.get(),
            analyticsManager.get(),
            validateInputFieldUseCase.get(),
            savedStateHandle,
            resetPasswordWithEmailUseCase.get(),
        )
    }

    companion object {
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            analyticsManager: Provider<PasswordAnalytics>,
            validateInputFieldUseCase: Provider<InputValidator>,
            resetPasswordWithEmailUseCase: Provider<RequestPasswordResetUseCase>,
        ): ForgotPasswordRequestViewModelFactory {
            return ForgotPasswordRequestViewModelFactory(
                appContext = appContext,
                analyticsManager = analyticsManager,
                validateInputFieldUseCase = validateInputFieldUseCase,
                resetPasswordWithEmailUseCase = resetPasswordWithEmailUseCase,
            )
        }

        /**
         * savedStateHandle is the fourth argument here, matching the view model constructor's
         * order.
         */
        fun newInstance(
            appContext: Context,
            analyticsManager: PasswordAnalytics,
            validateInputFieldUseCase: InputValidator,
            savedStateHandle: SavedStateHandle,
            resetPasswordWithEmailUseCase: RequestPasswordResetUseCase,
        ): ForgotPasswordRequestViewModel {
            return ForgotPasswordRequestViewModel(
                appContext,
                analyticsManager,
                validateInputFieldUseCase,
                savedStateHandle,
                resetPasswordWithEmailUseCase,
            )
        }
    }
}
