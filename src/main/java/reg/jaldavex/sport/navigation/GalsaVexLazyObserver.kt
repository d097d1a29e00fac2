package reg.jaldavex.sport.navigation

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class GalsaVexLazyObserver(
	private val viewModelLazy: Lazy<*>,
	private val host: FragmentActivity
) : LifecycleEventObserver {
	override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
		// Creates the view model once the host is created, then stops observing.
		if (event == Lifecycle.Event.ON_CREATE) {
			// Reading value forces the betting slip view model to be created; the result is
			// discarded.
			viewModelLazy.value
			host.lifecycle.removeObserver(this)
		}
	}
}
