/*
 * Gets the AppComponent from the hosting application, throwing IllegalStateException if there is
 * no activity or no KoinApplicationProvider.
 */
package app.fragment

import androidx.fragment.app.Fragment

fun Fragment.requireKoinApp(): AppComponent =
    activity?.application.let { application ->
        (application as? KoinApplicationProvider)?.provideAppComponent()
    } ?: error("Cannot inject without a proper reference to the application")
