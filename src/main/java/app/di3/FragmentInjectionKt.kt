/*
 * Fails with IllegalStateException when the fragment has no activity; an application that is not
 * an ApplicationComponent throws ClassCastException.
 */
package app.di3

import androidx.fragment.app.Fragment

public fun Fragment.injector(): FragmentInjector {
    val appComponent = (activity?.application as ApplicationComponent?)
    return appComponent?.fragmentInjector() ?: error("Cannot inject without a proper reference to the application")
}
