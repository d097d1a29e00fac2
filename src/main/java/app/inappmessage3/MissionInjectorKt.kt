/*
 * Extension functions fetch the in-app message injector from the application, which must implement
 * InAppMessageInjectorProvider or the cast throws.
 */
package app.inappmessage3

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment

fun Activity.getMissionInjector() = (application as InAppMessageInjectorProvider).inAppMessageInjector
fun Context.getMissionInjector() = (applicationContext as InAppMessageInjectorProvider).inAppMessageInjector
/**
 * A detached fragment has no activity, so the chain yields null and error() throws.
 */
fun Fragment.getMissionInjector() = (activity?.application as InAppMessageInjectorProvider?)?.inAppMessageInjector
    ?: error("Cannot inject without a proper reference to the application")
