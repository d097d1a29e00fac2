package injection2

import androidx.fragment.app.Fragment

/**
 * Throws IllegalStateException when the fragment has no activity or the application's appComponent
 * is null.
 */
fun Fragment.requireAppComponent(): AppComponent {
    return (activity?.application as ComponentApplication?)?.appComponent
        ?: throw IllegalStateException("Cannot inject without a proper reference to the application")
}
