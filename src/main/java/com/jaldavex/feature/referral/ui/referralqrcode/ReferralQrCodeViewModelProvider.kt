/*
 * Builds ReferralQrCodeViewModel instances. It holds a Provider<Context> and fetches a Context
 * from it on each createViewModel call, then passes that Context with the given SavedStateHandle
 * to the view model constructor.
 */
package com.jaldavex.feature.referral.ui.referralqrcode

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import javax.inject.Provider

class ReferralQrCodeViewModelProvider(
    context: Provider<Context>
) {

    private val contextProvider: Provider<Context> = context

    /**
     * Calls contextProvider.get() once per view model rather than storing a Context, then
     * delegates to the companion's createViewModel.
     */
    fun createViewModel(
        savedStateHandle: SavedStateHandle,
    ) = createViewModel(contextProvider.get(), savedStateHandle)

    companion object {

        @JvmStatic
        fun create(
            context: Provider<Context>,
        ) = ReferralQrCodeViewModelProvider(context)

        fun createViewModel(
            context: Context,
            savedStateHandle: SavedStateHandle,
        ) = ReferralQrCodeViewModel(context, savedStateHandle)
    }
}
