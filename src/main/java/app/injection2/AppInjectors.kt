/*
 * Extension functions look up the AppInjector held by an application that must implement
 * RegisterInjectorProvider.
 */
package app.injection2

import android.app.Activity
import androidx.fragment.app.Fragment

fun Activity.getInjector(): AppInjector = (application as RegisterInjectorProvider).injector()

/**
 * A fragment with no activity throws IllegalStateException.
 */
fun Fragment.getInjector(): AppInjector = (activity?.application as RegisterInjectorProvider?)?.injector()
    ?: throw IllegalStateException("Cannot inject without a proper reference to the application")
