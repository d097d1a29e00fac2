package payment

import android.app.Activity
import androidx.fragment.app.Fragment

/**
 * The cast throws ClassCastException if the application does not implement
 * PaymentInjectorProvider.
 */
val Activity.activityPaymentInjector: PaymentInjector
    get() = (application as PaymentInjectorProvider).providePaymentInjector()

/**
 * A fragment detached from its activity gives null here and ends in IllegalStateException.
 */
val Fragment.fragmentPaymentInjector: PaymentInjector
    get() = ((activity?.application as PaymentInjectorProvider?)?.providePaymentInjector())
            ?: throw IllegalStateException("Cannot inject without a proper reference to the application")
