package com.jaldavex.feature.forgotpassword.ui.confirmation

import analytics8.PasswordAnalytics
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.feature.forgotpassword.domain.usecase.ChangePasswordUseCase
import com.jaldavex.feature.forgotpassword.domain.usecase.IsPasswordResetSentUseCase
import password.PasswordValidationMapper
import passwordrules.CleanPasswordUseCase
import passwordrules.ValidatePasswordUseCase
import vq0.a_2

/**
 * Calls get() on each a_2 every time a view model is built. The SavedStateHandle is the only
 * argument that differs per instance.
 */
internal class ResetPasswordViewModelFactory(
    private val appContext: a_2<Context>,
    private val analyticsManager: a_2<PasswordAnalytics>,
    private val passwordInputFieldViewStateConverter: a_2<PasswordValidationMapper>,
    private val validatePasswordUseCase: a_2<ValidatePasswordUseCase>,
    private val cleanPasswordUseCase: a_2<CleanPasswordUseCase>,
    private val isResetPasswordTokenValidUseCase: a_2<IsPasswordResetSentUseCase>,
    private val resetPasswordWithTokenUseCase: a_2<ChangePasswordUseCase>,
) {

    /**
     * Resolves every dependency, then defers to the companion createViewModel.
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

    companion object {
        // JvmStatic exposes create as a static method to Java callers.
        @JvmStatic
        fun create(
            appContext: a_2<Context>,
            analyticsManager: a_2<PasswordAnalytics>,
            passwordInputFieldViewStateConverter: a_2<PasswordValidationMapper>,
            validatePasswordUseCase: a_2<ValidatePasswordUseCase>,
            cleanPasswordUseCase: a_2<CleanPasswordUseCase>,
            isResetPasswordTokenValidUseCase: a_2<IsPasswordResetSentUseCase>,
            resetPasswordWithTokenUseCase: a_2<ChangePasswordUseCase>,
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
        // without any a_2 wrappers.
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
