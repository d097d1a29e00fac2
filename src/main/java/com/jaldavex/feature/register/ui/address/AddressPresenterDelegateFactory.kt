/*
 * Builds RegisterAddressViewModel instances that combine a caller-supplied AddressFieldsView with
 * a Context, RegistrationAnalytics and MeldaLioRelays taken from providers. The instance
 * createPresenter calls get() on each Provider and passes the three values, together with the
 * view, to the companion's createPresenter, which calls the constructor. The companion's create
 * wraps three providers in a new factory.
 */
package com.jaldavex.feature.register.ui.address

import address2.AddressFieldsView
import analytics.registration.RegistrationAnalytics
import android.content.Context
import id.MeldaLioRelays
import javax.inject.Provider

class AddressPresenterDelegateFactory(
    private val appContext: Provider<Context>,
    private val registerAnalyticsManager: Provider<RegistrationAnalytics>,
    private val meldaLioManager: Provider<MeldaLioRelays>
) {

   /**
    * Calls get() on the providers on every invocation, not at construction, so dependencies are
    * fetched only when a view model is actually built.
    */
   fun createPresenter(addressFieldsViewModel: AddressFieldsView): RegisterAddressViewModel {
        return Factory.createPresenter(
            appContext.get(),
            addressFieldsViewModel,
            registerAnalyticsManager.get(),
            meldaLioManager.get()
        )
    }

    companion object Factory {
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            registerAnalyticsManager: Provider<RegistrationAnalytics>,
            meldaLioManager: Provider<MeldaLioRelays>
        ): AddressPresenterDelegateFactory {
            return AddressPresenterDelegateFactory(
                appContext,
                registerAnalyticsManager,
                meldaLioManager
            )
        }

        /**
         * Takes already-resolved values, so callers that hold no providers can use it; it adds
         * nothing beyond the constructor call.
         */
        fun createPresenter(
            appContext: Context,
            addressFieldsViewModel: AddressFieldsView,
            registerAnalyticsManager: RegistrationAnalytics,
            meldaLioManager: MeldaLioRelays
        ): RegisterAddressViewModel {
            return RegisterAddressViewModel(
                appContext,
                addressFieldsViewModel,
                registerAnalyticsManager,
                meldaLioManager
            )
        }
    }
}
