/*
 * Reads a lazy value when the activity reaches ON_CREATE, which forces its initialiser to run,
 * then removes itself so later lifecycle events are ignored.
 */
package reg.jaldavex.sport.navigation

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class EvreTixLazyObserver(
    private val lazy: Lazy<*>,
    private val activity: FragmentActivity
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_CREATE) {
            lazy.value
            activity.lifecycle.removeObserver(this)
        }
    }
}
