/*
 * Looks up the OfferInjector through the application object, which must implement
 * OfferInjectorProvider; the activity and context variants throw ClassCastException otherwise.
 */
package offer.di

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment

fun Activity.getOfferInjectorFromActivity(): OfferInjector {
    return (application as OfferInjectorProvider).getOfferInjector()
}

fun Context.getOfferInjectorFromContext(): OfferInjector {
    return (applicationContext as OfferInjectorProvider).getOfferInjector()
}

fun Fragment.getOfferInjectorFromFragment(): OfferInjector {
    // A fragment with no activity yields null here, so this throws IllegalStateException instead.
    return (activity?.application as OfferInjectorProvider?)?.getOfferInjector()
        ?: throw IllegalStateException("Cannot inject without a proper reference to the application")
}
