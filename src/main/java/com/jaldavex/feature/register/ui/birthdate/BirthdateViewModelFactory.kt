/*
 * Builds BirthdateViewModel from four javax.inject Providers. createViewModel calls get() on each
 * provider on every call, so each call makes a new view model with whatever instances the
 * providers supply at that moment. The static create only wraps the providers. newViewModel takes
 * already resolved dependencies, and createViewModel delegates to it.
 */
package com.jaldavex.feature.register.ui.birthdate

import analytics.registration.RegistrationAnalytics
import android.content.Context
import dateofbirth.DateOfBirthValidator
import javax.inject.Provider

class BirthdateViewModelFactory(
    private val appContext: Provider<Context>,
    private val registerAnalyticsManager: Provider<RegistrationAnalytics>,
    private val validateBirthdateUseCase: Provider<DateOfBirthValidator>,
    private val registerBirthdateViewStateConverter: Provider<BirthdateViewStateConverter>,
) {
    fun createViewModel(): BirthdateViewModel = newViewModel(
        appContext.get(),
        registerAnalyticsManager.get(),
        validateBirthdateUseCase.get(),
        registerBirthdateViewStateConverter.get(),
    )

    companion object {
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            registerAnalyticsManager: Provider<RegistrationAnalytics>,
            validateBirthdateUseCase: Provider<DateOfBirthValidator>,
            registerBirthdateViewStateConverter: Provider<BirthdateViewStateConverter>,
        ) = BirthdateViewModelFactory(
            appContext,
            registerAnalyticsManager,
            validateBirthdateUseCase,
            registerBirthdateViewStateConverter,
        )

        // Takes resolved dependencies directly, so it can build a view model without any Provider.
        fun newViewModel(
            appContext: Context,
            registerAnalyticsManager: RegistrationAnalytics,
            validateBirthdateUseCase: DateOfBirthValidator,
            registerBirthdateViewStateConverter: BirthdateViewStateConverter,
        ) = BirthdateViewModel(
            appContext,
            registerAnalyticsManager,
            validateBirthdateUseCase,
            registerBirthdateViewStateConverter,
        )
    }
}
