/*
 * Builds ResetPasswordViewModel instances from javax.inject Providers of their dependencies.
 * create stores the Providers in a new factory. The instance createViewModel resolves them and
 * passes the values, plus the SavedStateHandle, to the companion createViewModel, which calls the
 * view model constructor with named arguments. The assisted factory in the same package forwards
 * here, so the handle it receives is the one the view model reads its token and username from.
 */
package com.jaldavex.feature.forgotpassword.ui.confirmation

import analytics8.PasswordAnalytics
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.feature.forgotpassword.domain.usecase.ChangePasswordUseCase
import com.jaldavex.feature.forgotpassword.domain.usecase.IsPasswordResetSentUseCase
import password.PasswordValidationMapper
import password.CleanPasswordUseCase
import passwordrules.ValidatePasswordUseCase
import javax.inject.Provider

/**
 * Calls get() on each Provider every time a view model is built. The SavedStateHandle is the only
 * argument that differs per instance.
 */
internal class ResetPasswordViewModelFactory(
    private val appContext: Provider<Context>,
    private val analyticsManager: Provider<PasswordAnalytics>,
    private val passwordInputFieldViewStateConverter: Provider<PasswordValidationMapper>,
    private val validatePasswordUseCase: Provider<ValidatePasswordUseCase>,
    private val cleanPasswordUseCase: Provider<CleanPasswordUseCase>,
    private val isResetPasswordTokenValidUseCase: Provider<IsPasswordResetSentUseCase>,
    private val resetPasswordWithTokenUseCase: Provider<ChangePasswordUseCase>,
) {

    /**
     * Dependencies are resolved here and not when the factory is built, so each Provider decides
     * whether a call gets a fresh or a shared object. The arguments are evaluated in order, and a
     * Provider that throws stops the build before any view model is constructed.
     */
    fun createViewModel(savedStateHandle: SavedStateHandle): ResetPasswordViewModel =
        createViewModel(
            appContext = appContext.get(),
            analyticsManager = analyticsManager.get(),
            passwordInputFieldViewStateConverter = passwordInputFieldViewStateConverter.get(),
            validatePasswordUseCase = validatePasswordUseCase.get(),
            cleanPasswordUseCase = cleanPasswordUseCase.get(),
            isResetPasswordTokenValidUseCase = isResetPasswordTokenValidUseCase.get(),
            resetPasswordWithTokenUseCase = resetPasswordWithTokenUseCase.get(),
            savedStateHandle = savedStateHandle,
        )

    /**
     * The companion createViewModel is the only place that calls the view model constructor. A new
     * constructor parameter therefore has to be added there, in the instance createViewModel, in
     * the constructor above and in create.
     */
    companion object {
        // Exposes create as a static method to Java callers. It only stores the Providers and
        // calls none of them, so nothing is resolved until createViewModel runs.
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            analyticsManager: Provider<PasswordAnalytics>,
            passwordInputFieldViewStateConverter: Provider<PasswordValidationMapper>,
            validatePasswordUseCase: Provider<ValidatePasswordUseCase>,
            cleanPasswordUseCase: Provider<CleanPasswordUseCase>,
            isResetPasswordTokenValidUseCase: Provider<IsPasswordResetSentUseCase>,
            resetPasswordWithTokenUseCase: Provider<ChangePasswordUseCase>,
        ): ResetPasswordViewModelFactory =
            ResetPasswordViewModelFactory(
                appContext = appContext,
                analyticsManager = analyticsManager,
                passwordInputFieldViewStateConverter = passwordInputFieldViewStateConverter,
                validatePasswordUseCase = validatePasswordUseCase,
                cleanPasswordUseCase = cleanPasswordUseCase,
                isResetPasswordTokenValidUseCase = isResetPasswordTokenValidUseCase,
                resetPasswordWithTokenUseCase = resetPasswordWithTokenUseCase,
            )

        // Builds from already resolved dependencies, so callers can construct the view model
        // without any Provider wrappers.
        fun createViewModel(
            appContext: Context,
            analyticsManager: PasswordAnalytics,
            passwordInputFieldViewStateConverter: PasswordValidationMapper,
            validatePasswordUseCase: ValidatePasswordUseCase,
            cleanPasswordUseCase: CleanPasswordUseCase,
            isResetPasswordTokenValidUseCase: IsPasswordResetSentUseCase,
            resetPasswordWithTokenUseCase: ChangePasswordUseCase,
            savedStateHandle: SavedStateHandle,
        ) =
            ResetPasswordViewModel(
                appContext = appContext,
                analyticsManager = analyticsManager,
                passwordInputFieldViewStateConverter = passwordInputFieldViewStateConverter,
                validatePasswordUseCase = validatePasswordUseCase,
                cleanPasswordUseCase = cleanPasswordUseCase,
                isResetPasswordTokenValidUseCase = isResetPasswordTokenValidUseCase,
                resetPasswordWithTokenUseCase = resetPasswordWithTokenUseCase,
                savedStateHandle = savedStateHandle,
            )
    }
}
