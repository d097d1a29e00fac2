/*
 * Finds the Injector through the hosting activity's application. It throws IllegalStateException
 * when there is no activity or when injector() returns null.
 */
package app.inject

import androidx.fragment.app.Fragment

fun Fragment.requireInjector(): Injector {
    val app = activity?.application
    // This is a plain cast on a nullable type. A non-null application that is not an
    // ApplicationComponent throws ClassCastException before the null check is reached.
    val baseApp = app as ApplicationComponent?
    val granularInjector = baseApp?.injector()
    if (granularInjector != null) {
        return granularInjector
    }
    throw IllegalStateException("Cannot inject without a proper reference to the application")
}
