/*
 * Builds the notification view model on demand for one host activity. A
 * ZenvazaNotificationViewModelFactory is given the host, the host's launch extras and
 * mainActivity, then ViewModelProvider either creates the model or returns the stored one.
 */
package reg.jaldavex.sport.navigation

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.jaldavex.architecture.LifecycleBoundViewModel
import com.jaldavex.feature.zenvaza.ui.notification.WelritroNotificationViewModel

/**
 * Returns the WelritroNotificationViewModel scoped to host; ViewModelProvider hands back the
 * instance already stored for host, so repeated calls share one instance.
 */
class NotificationViewModelProvider(
    private val host: FragmentActivity,
    private val mainActivity: MainActivity
) : () -> WelritroNotificationViewModel {
    override fun invoke(): WelritroNotificationViewModel {

        // host.intent.extras is null when the activity was started without extras, and the factory
        // receives that null as it is.
        val factory = ZenvazaNotificationViewModelFactory(host, host.intent.extras, mainActivity)
        val viewModel = ViewModelProvider(host, factory)
            .get(WelritroNotificationViewModel::class.java)
        return (viewModel ?: throw IllegalStateException("The ViewModel cannot be provided: ${WelritroNotificationViewModel::class.java}"))
            .also {
                if (it is LifecycleBoundViewModel<*, *>) {
                    // A LifecycleBoundViewModel is added as an observer of host's lifecycle, so it
                    // receives the host's lifecycle events from then on.
                    host.lifecycle.addObserver(it)
                }
            }
    }
}
