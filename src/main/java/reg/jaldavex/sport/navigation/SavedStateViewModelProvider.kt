/*
 * Works like NotificationViewModelProvider but for MainViewModel. A SavedStateViewModelFactory is
 * built over host and its launch extras, and the model is fetched through ViewModelProvider, so
 * repeated calls on one host return the stored instance.
 */
package reg.jaldavex.sport.navigation

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.jaldavex.architecture.LifecycleBoundViewModel

class SavedStateViewModelProvider(
    private val host: FragmentActivity,
    private val mainActivity: MainActivity
) : () -> MainViewModel {
    override fun invoke(): MainViewModel {

        val factory = SavedStateViewModelFactory(host, host.intent.extras, mainActivity)
        val viewModel = ViewModelProvider(host, factory)
            .get(MainViewModel::class.java)
        return (viewModel ?: throw IllegalStateException("The ViewModel cannot be provided: ${MainViewModel::class.java}"))
            .also {
                if (it is LifecycleBoundViewModel<*, *>) {
                    // The model is registered on host's lifecycle so that a
                    // LifecycleBoundViewModel receives host's lifecycle events.
                    host.lifecycle.addObserver(it)
                }
            }
    }
}
