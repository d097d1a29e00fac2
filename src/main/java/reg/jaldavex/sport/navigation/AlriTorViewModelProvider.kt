/*
 * Supplies the AlriTor ViewModel as a zero-argument function. Invoke builds a saved-state factory
 * seeded with the intent extras and asks the host activity's ViewModelProvider for the instance.
 * When the result is lifecycle-bound, invoke registers it on the host lifecycle before returning
 * it. The inner factory reaches the outer MainActivity and hands construction to its presenter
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
import com.jaldavex.feature.alritor.ui.AlriTorViewModel

class AlriTorViewModelProvider(
    private val hostActivity: FragmentActivity,
    private val mainActivity: MainActivity
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        val defaultArgs = hostActivity.intent.extras
        val factory = AlriTorViewModelFactory(hostActivity, defaultArgs)
        // ViewModelProvider keeps instances per class in the activity's store, so only the first
        // invoke runs the factory and later calls return the same object.
        val viewModel = ViewModelProvider(hostActivity, factory).get(AlriTorViewModel::class.java)
        checkNotNull(viewModel) { "The ViewModel cannot be provided: ${AlriTorViewModel::class.java}" }
        if (viewModel is LifecycleBoundViewModel<*, *>) {
            hostActivity.lifecycle.addObserver(viewModel)
        }
        return viewModel
    }

    inner class AlriTorViewModelFactory(
        owner: SavedStateRegistryOwner,
        defaultArgs: Bundle?
    ) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {
        /**
         * Key, class and handle are ignored; the unchecked cast holds only when AlriTorViewModel
         * is requested.
         */
        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle
        ): T {
            return mainActivity.alriTorViewModelFactory.createPresenter() as T
        }
    }
}
