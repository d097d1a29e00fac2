package app.brisavan

import android.app.Activity
import androidx.fragment.app.Fragment

fun Activity.activityInjector() =
    (application as BrisaVanUiInjectorProvider).brisaVanInjector()

/**
 * A null activity, when the fragment is not attached, throws IllegalStateException.
 */
fun Fragment.fragmentInjector() =
    (activity?.application as BrisaVanUiInjectorProvider?)?.brisaVanInjector()
        ?: throw IllegalStateException("Cannot inject without a proper reference to the application")
