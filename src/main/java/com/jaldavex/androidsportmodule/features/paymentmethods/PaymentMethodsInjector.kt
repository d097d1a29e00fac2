/*
 * Static setters that each assign one of the activity's three injected fields and do nothing else.
 * They must run before the activity's view model properties are first read, since those lazy
 * blocks use the factories.
 */
package com.jaldavex.androidsportmodule.features.paymentmethods

import com.jaldavex.toolbar.TitleHeaderViewModel
import app.format.SecureWindowApplier

abstract class PaymentMethodsInjector {
    companion object {
        @JvmStatic
        fun injectViewModelFactory(instance: PaymentMethodsActivity, viewModelFactory: PaymentMethodsViewModel.Factory) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun injectHeaderViewModelFactory(instance: PaymentMethodsActivity, headerViewModelFactory: TitleHeaderViewModel.TitleHeaderViewModelFactory) {
            instance.headerViewModelFactory = headerViewModelFactory
        }

        @JvmStatic
        fun injectSecureDisplayHelper(instance: PaymentMethodsActivity, secureDisplayHelper: SecureWindowApplier) {
            instance.secureDisplayHelper = secureDisplayHelper
        }
    }
}
