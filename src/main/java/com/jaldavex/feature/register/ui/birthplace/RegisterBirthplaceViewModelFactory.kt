/*
 * Creates RegisterBirthplaceViewModel instances from three injected providers plus a
 * BirthplaceViewModel that the caller passes in at creation time, matching the single argument of
 * RegisterBirthplaceViewModelAssistedFactory.create. The instance method resolves the providers on
 * each call and forwards everything to the companion's createViewModel, which alone calls the
 * constructor. The companion's create builds the factory from the providers.
 */
package com.jaldavex.feature.register.ui.birthplace

import android.content.Context
import analytics.registration.RegistrationAnalytics
import id.MeldaLioRelays
import javax.inject.Provider

public class RegisterBirthplaceViewModelFactory(
    private val appContext: Provider<Context>,
    private val registerAnalyticsManager: Provider<RegistrationAnalytics>,
    private val meldaLioManager: Provider<MeldaLioRelays>,
) {
    /**
     * The fields view model does not come from a provider, so each caller chooses which
     * BirthplaceViewModel the step wraps, and get() runs on the three providers on every call.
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
            appContext: Provider<Context>,
            registerAnalyticsManager: Provider<RegistrationAnalytics>,
            meldaLioManager: Provider<MeldaLioRelays>,
        ): RegisterBirthplaceViewModelFactory = RegisterBirthplaceViewModelFactory(
            appContext = appContext,
            registerAnalyticsManager = registerAnalyticsManager,
            meldaLioManager = meldaLioManager,
        )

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
