/*
 * Supplies OrientationViewModel for one activity as a callable. invoke scopes a ViewModelProvider
 * to hostActivity, using the intent extras as default arguments. The inner factory asks
 * mainActivity's orientationViewModelFactory for a new instance only when none is stored yet. A
 * result that is lifecycle-bound is then added as an observer of the host's lifecycle.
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
import app.orientation.OrientationViewModel

class OrientationViewModelProvider(
    private val hostActivity: FragmentActivity,
    private val mainActivity: MainActivity
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        // Extras can be null, in which case the saved state handle starts with no default
        // arguments.
        val defaultArgs = hostActivity.getIntent().getExtras()
        val factory = OrientationViewModelFactory(hostActivity, defaultArgs)
        // Provides OrientationViewModel; an instance already stored for this activity is returned
        // without calling the factory.
        val viewModel = ViewModelProvider(hostActivity, factory).get(OrientationViewModel::class.java)
        checkNotNull(viewModel) { "The ViewModel cannot be provided: ${OrientationViewModel::class.java}" }
        // This runs after get, so it also covers an instance reused from the store.
        if (viewModel is LifecycleBoundViewModel<*, *>) {
            hostActivity.lifecycle.addObserver(viewModel)
        }
        return viewModel
    }

    /**
     * It is inner so that create can reach the enclosing provider's mainActivity.
     */
    inner class OrientationViewModelFactory(
        owner: SavedStateRegistryOwner,
        defaultArgs: Bundle?
    ) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {
        /**
         * Key, class and handle are ignored; the unchecked cast holds only when
         * OrientationViewModel is requested.
         */
        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle
        ): T {
            return mainActivity.orientationViewModelFactory.create() as T
        }
    }
}
