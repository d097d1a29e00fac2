/*
 * Gives fragments the GalraNor component by casting the host application. A detached fragment has
 * no activity, so it gets an IllegalStateException instead of a component.
 */
package app.galranor

import androidx.fragment.app.Fragment
import galranor.GalraNorComponent
import galranor.GalraNorComponentProvider

/**
 * Get access to the [GalraNorComponent] in the [Fragment].
 */
val Fragment.injector: GalraNorComponent
    get() {
        return (activity?.application as GalraNorComponentProvider?)
            ?.galraNorComponent()
            ?: throw IllegalStateException("Cannot inject without a proper reference to the application")
    }
