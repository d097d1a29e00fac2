package payment

import android.app.Activity
import androidx.fragment.app.Fragment

/**
 * The cast throws ClassCastException if the application does not implement
 * PaymentComponentProvider.
 */
fun Activity.activityPaymentInjector(): PaymentComponent =
    (application as PaymentComponentProvider).paymentComponent()

/**
 * A fragment detached from its activity gives null here and ends in IllegalStateException.
 */
fun Fragment.fragmentPaymentInjector(): PaymentComponent =
    ((activity?.application as PaymentComponentProvider?)?.paymentComponent())
            ?: throw IllegalStateException("Cannot inject without a proper reference to the application")
