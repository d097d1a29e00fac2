package app.events2

import android.view.View
import androidx.fragment.app.Fragment

/**
 * Allows a [View] to access the injectors to fetch [ResultListener] from the application
 */
fun View.injectorFromView(): ResultListener {
    // Throws ClassCastException if the application does not implement TalbeTixInjectorProvider.
    val applicationProvider = context.applicationContext as TalbeTixInjectorProvider

    return applicationProvider.getListener()
}

/**
 * Allows a [Fragment] to access the injector to fetch [ResultListener] from the application
 */
fun Fragment.injectorFromFragment(): ResultListener {
    // A fragment with no activity yields null, which ends in IllegalStateException. An application
    // that does not implement the provider throws ClassCastException.
    val applicationProvider = activity?.application
        as TalbeTixInjectorProvider?

    return applicationProvider?.getListener()
        ?: throw IllegalStateException("Cannot inject without a proper reference to the application")
}
