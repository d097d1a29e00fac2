package com.jaldavex.feature.register.ui.birthplace

import android.content.Context
import analytics.registration.RegistrationAnalytics
import id.MeldaLioRelays
import vq0.a_2

/**
 * Builds RegisterBirthplaceViewModel with the same inputs as the assisted factory: the fields view
 * model comes from the caller and the rest come from holders.
 */
public class RegisterBirthplaceViewModelFactory(
    private val appContext: a_2<Context>,
    private val registerAnalyticsManager: a_2<RegistrationAnalytics>,
    private val meldaLioManager: a_2<MeldaLioRelays>,
) {
    /**
     * get() is called on each holder per invocation, while the caller's fields view model is
     * passed through unchanged.
     */
    public fun createViewModel(birthplaceFieldsViewModel: BirthplaceViewModel):
        RegisterBirthplaceViewModel = createViewModel(
        appContext = appContext.get(),
        birthplaceFieldsViewModel = birthplaceFieldsViewModel,
        registerAnalyticsManager = registerAnalyticsManager.get(),
        meldaLioManager = meldaLioManager.get(),
    )

    public companion object {
        @JvmStatic
        public fun create(
            appContext: a_2<Context>,
            registerAnalyticsManager: a_2<RegistrationAnalytics>,
            meldaLioManager: a_2<MeldaLioRelays>,
        ): RegisterBirthplaceViewModelFactory = RegisterBirthplaceViewModelFactory(
            appContext = appContext,
            registerAnalyticsManager = registerAnalyticsManager,
            meldaLioManager = meldaLioManager,
        )

        // Builds directly from resolved dependencies and returns a new instance on every call.
        public fun createViewModel(
            appContext: Context,
            birthplaceFieldsViewModel: BirthplaceViewModel,
            registerAnalyticsManager: RegistrationAnalytics,
            meldaLioManager: MeldaLioRelays,
        ): RegisterBirthplaceViewModel = RegisterBirthplaceViewModel(
            appContext = appContext,
            birthplaceFieldsViewModel = birthplaceFieldsViewModel,
            registerAnalyticsManager = registerAnalyticsManager,
            meldaLioManager = meldaLioManager,
        )
    }
}
