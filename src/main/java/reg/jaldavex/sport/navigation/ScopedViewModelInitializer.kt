/*
 * Provides the activity's EvreTixViewModel through the ViewModelProvider of fragmentActivity, so
 * the instance is kept in that activity's ViewModelStore across configuration changes. Each call
 * builds a fresh factory from the intent extras, but the provider only calls create when no
 * instance is stored yet; the factory hands back whatever activity.evreTixViewModelFactory holds.
 * A view model implementing LifecycleBoundViewModel is then registered as an observer of the
 * activity lifecycle.
 */
package reg.jaldavex.sport.navigation

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.savedstate.SavedStateRegistryOwner
import app.bets.viewmodel.EvreTixViewModel
import com.jaldavex.architecture.LifecycleBoundViewModel

/**
 * Supplies the EvreTixViewModel scoped to fragmentActivity for callers expecting a () ->
 * ViewModel.
 */
class ScopedViewModelInitializer(private val  fragmentActivity: FragmentActivity,
                                 private   val activity: MainActivity): () -> ViewModel {
    override operator fun invoke(): ViewModel {
        // Extras may be null; AbstractSavedStateViewModelFactory accepts a null default-args
        // bundle.
        val bundle: Bundle? = fragmentActivity.intent.extras
        val factory = ScopedViewModelFactory(fragmentActivity, bundle,activity)

        val viewModel: EvreTixViewModel=  ViewModelProvider(fragmentActivity,factory).get(EvreTixViewModel::class.java)
        if (viewModel == null){
            throw IllegalStateException(
                "The ViewModel cannot be provided: ${EvreTixViewModel::class.java}"
            )
        }
        // Calling invoke again re-adds the same stored instance, which LifecycleRegistry ignores
        // because that observer is already present.
        if (viewModel is LifecycleBoundViewModel<*, *>) {
            fragmentActivity.lifecycle.addObserver(viewModel)
        }
        return viewModel


    }

    class ScopedViewModelFactory(
        owner: SavedStateRegistryOwner,
        defaultArgs: Bundle?    ,
        private val activity: MainActivity): AbstractSavedStateViewModelFactory(owner, defaultArgs) {
        /**
         * All arguments, including the SavedStateHandle, are ignored. The cast is valid only when
         * EvreTixViewModel is the requested class.
         */
        override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {

            // Runs only on the first request per ViewModelStore; later requests get the cached
            // instance without reading this property.
            return activity.evreTixViewModelFactory.viewModel as T
        }
    }
}
