/*
 * Supplies the bottom bar ViewModel as a zero-argument function. Invoke seeds a saved-state
 * factory with the host intent's extras and asks the activity's ViewModelProvider for
 * BottomBarViewModel. If that object is lifecycle-bound, invoke adds it as an observer. The inner
 * factory uses the outer MainActivity, whose builder receives the handle and the notification
 * ViewModel.
 */
package reg.jaldavex.sport.navigation

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.savedstate.SavedStateRegistryOwner
import com.jaldavex.architecture.LifecycleBoundViewModel
import reg.jaldavex.sport.features.bottombar.BottomBarViewModel

class BottomBarViewModelProvider(
    private val hostActivity: FragmentActivity,
    private val mainActivity: MainActivity
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        val defaultArgs = hostActivity.intent.extras
        val factory = BottomBarViewModelFactory(hostActivity, defaultArgs)
        // Instances are cached per class in the activity's ViewModelStore, so the factory runs
        // only when no BottomBarViewModel exists yet.
        val viewModel = ViewModelProvider(hostActivity, factory).get(BottomBarViewModel::class.java)
        checkNotNull(viewModel) { "The ViewModel cannot be provided: ${BottomBarViewModel::class.java}" }
        if (viewModel is LifecycleBoundViewModel<*, *>) {
            // A lifecycle-bound ViewModel receives the host's lifecycle events; any other
            // ViewModel is returned without being observed.
            hostActivity.lifecycle.addObserver(viewModel)
        }
        return viewModel
    }

    inner class BottomBarViewModelFactory(
        owner: SavedStateRegistryOwner,
        defaultArgs: Bundle?
    ) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {
        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle
        ): T {
            // Passes the saved-state handle plus whatever peekZenvazaNotificationViewModel() returns
            // at creation time.
            return mainActivity.bottomBarViewModelFactory.build(
                handle,
                mainActivity.peekZenvazaNotificationViewModel()
            ) as T
        }
    }
}
