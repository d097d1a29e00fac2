/*
 * Returns the application's Injector; throws IllegalStateException when the fragment has no
 * activity or the injector is null, and ClassCastException when the application is another type.
 */
package app.injection3

import androidx.fragment.app.Fragment

val Fragment.injector: Injector
    get() {
        val injectorApp = activity?.application as InjectorApplication?
        return injectorApp?.injector
            ?: error("Cannot inject without a proper reference to the application")
    }
