/*
 * Member-injection helpers that set the two view-model factories on a RegisterPromoFragment. Both
 * write the fragment's fields directly, so they must run before the fragment reads either factory.
 */
package com.jaldavex.feature.register.ui.promo

import com.jaldavex.feature.register.ui.RegisterViewModel

public abstract class RegisterPromoFragmentInjector {

    public companion object {

        @JvmStatic
        public fun injectViewModelFactory(instance: RegisterPromoFragment, viewModelFactory: RegisterPromoViewModel.PromoViewModelProvider) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        public fun injectActivityViewModelFactory(
            instance: RegisterPromoFragment,
            activityViewModelFactory: RegisterViewModel.ViewModelFactory
        ) {
            instance.activityViewModelFactory = activityViewModelFactory
        }
    }
}
