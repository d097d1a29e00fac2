/*
 * On the first ON_CREATE event it reads the lazy value so the view model is created, then removes
 * itself from the activity lifecycle; it skips any other event.
 */
package reg.jaldavex.sport.navigation

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class MainHeaderLazyObserver(
    private val lazyViewModel: Lazy<*>,
    private val activity: FragmentActivity
) : LifecycleEventObserver { override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
    if (event != Lifecycle.Event.ON_CREATE) {
        return
    }
    lazyViewModel.value
    activity.lifecycle.removeObserver(this)
}
}
