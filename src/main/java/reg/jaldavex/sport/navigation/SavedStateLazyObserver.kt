package reg.jaldavex.sport.navigation

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Forces the MainViewModel lazy when the host is created; only the side effect of initialization
 * matters.
 */
class SavedStateLazyObserver(
    private val viewModelLazy: Lazy<*>,
    private val host: FragmentActivity
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Creates the view model once the host is created, then stops observing.
        if (event == Lifecycle.Event.ON_CREATE) {
            viewModelLazy.value
            host.lifecycle.removeObserver(this)
        }
    }
}
