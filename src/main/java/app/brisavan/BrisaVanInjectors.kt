/*
 * Extension functions that reach the app-wide component by casting the application to
 * BrisaVanComponentProvider.
 */
package app.brisavan

import android.app.Activity
import androidx.fragment.app.Fragment
import brisavan.BrisaVanComponentProvider

fun Activity.activityInjector() =
    (application as BrisaVanComponentProvider).brisaVanComponent()

/**
 * A fragment with no activity makes the safe-call chain null, which ends in IllegalStateException.
 */
fun Fragment.fragmentInjector() =
    (activity?.application as BrisaVanComponentProvider?)?.brisaVanComponent()
        ?: throw IllegalStateException("Cannot inject without a proper reference to the application")
