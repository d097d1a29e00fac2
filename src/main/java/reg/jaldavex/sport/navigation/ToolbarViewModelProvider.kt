/*
 * Supplies the main header ViewModel as a zero-argument function. Invoke seeds a saved-state
 * factory with the intent extras and obtains MainHeaderViewModel from the host activity's
 * ViewModelProvider. If the result is lifecycle-bound, invoke registers it as a lifecycle
 * observer. The inner factory ignores the saved-state handle and builds from MainActivity's header
 * factory.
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
import com.jaldavex.toolbar.JaldavexToolbarConfiguration
import com.jaldavex.toolbar.MainHeaderViewModel

class ToolbarViewModelProvider(
    private val hostActivity: FragmentActivity,
    private val mainActivity: MainActivity
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        val defaultArgs = hostActivity.intent.extras
        val factory = ToolbarViewModelFactory(hostActivity, defaultArgs)
        // The provider caches per class in the activity's store, so repeated invokes reuse one
        // instance.
        val viewModel = ViewModelProvider(hostActivity, factory).get(MainHeaderViewModel::class.java)
        checkNotNull(viewModel) { "The ViewModel cannot be provided: ${MainHeaderViewModel::class.java}" }
        if (viewModel is LifecycleBoundViewModel<*, *>) {
            hostActivity.lifecycle.addObserver(viewModel)
        }
        return viewModel
    }

    inner class ToolbarViewModelFactory(
        owner: SavedStateRegistryOwner,
        defaultArgs: Bundle?
    ) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {
        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle
        ): T {
            // Key, class and handle are unused; each new instance gets a default configuration,
            // and the unchecked cast relies on invoke requesting MainHeaderViewModel.
            return mainActivity.mainHeaderViewModelFactory.create(JaldavexToolbarConfiguration()) as T
        }
    }
}
