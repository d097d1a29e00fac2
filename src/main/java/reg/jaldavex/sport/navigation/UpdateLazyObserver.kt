/*
 * Reads a lazy value when ON_CREATE arrives to force its initialisation, then unregisters from the
 * activity lifecycle so it acts just once per registration.
 */
package reg.jaldavex.sport.navigation

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class UpdateLazyObserver(
    private val lazy: Lazy<*>,
    private val activity: FragmentActivity
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_CREATE) {
            // Reading the value initialises the lazy once the activity is created
            lazy.value
            activity.lifecycle.removeObserver(this)
        }
    }
}
