package app.galranor

import androidx.fragment.app.Fragment

/**
 * Get access to [GalraNorInjector] in the [Fragment].
 */
val Fragment.injector: GalraNorInjector
    get() {
        // A detached fragment throws IllegalStateException, and a wrong application type fails the
        // cast.
        return (activity?.application as GalraNorInjectorProvider?)
            ?.galraNorInjector
            ?: throw IllegalStateException("Cannot inject without a proper reference to the application")
    }
