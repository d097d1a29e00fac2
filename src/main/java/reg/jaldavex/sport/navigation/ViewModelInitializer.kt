/*
 * Provides GalsaVexHeaderPresenter through the ViewModelProvider of fragmentActivity, so one
 * instance is kept in that activity's ViewModelStore across configuration changes. The factory is
 * built on every call, yet the provider only calls create when no presenter is stored under the
 * class's default key. Creation asks the activity's galsaVexHeaderViewModelFactory to build the
 * presenter from what peekMainHeaderViewModel and peekGalsaVexViewModel return at that moment. A
 * presenter implementing LifecycleBoundViewModel is registered with the activity lifecycle.
 */
package reg.jaldavex.sport.navigation

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.savedstate.SavedStateRegistryOwner
import app.galsavex.header.GalsaVexHeaderPresenter
import com.jaldavex.architecture.LifecycleBoundViewModel

/**
 * Supplies the GalsaVexHeaderPresenter scoped to fragmentActivity, so it can be passed wherever
 * a () -> ViewModel is expected.
 */
class  ViewModelInitializer(private val  fragmentActivity: FragmentActivity   ,
                       private   val activity: MainActivity):() -> ViewModel {
    override  operator fun invoke(): ViewModel {
        val bundle: Bundle? = fragmentActivity.intent.extras
        val factory = SavedStateViewModelFactory(fragmentActivity, bundle,activity)

        val viewModel: GalsaVexHeaderPresenter =  ViewModelProvider(fragmentActivity,factory).get(GalsaVexHeaderPresenter::class.java)
      if (viewModel == null){
              throw IllegalStateException(
                      "The ViewModel cannot be provided: ${GalsaVexHeaderPresenter::class.java}"
            )
      }
        // A second invoke re-adds the same stored presenter, which LifecycleRegistry ignores
        // because that observer is already present.
        if (viewModel is LifecycleBoundViewModel<*, *>) {
            fragmentActivity.lifecycle.addObserver(viewModel)
        }
        return viewModel


    }

    class SavedStateViewModelFactory(
         owner: SavedStateRegistryOwner,
        defaultArgs: Bundle?    ,
                                private val activity: MainActivity): AbstractSavedStateViewModelFactory(owner, defaultArgs) {
        /**
         * Ignores key, modelClass and handle and always builds the header presenter, so the
         * unchecked cast holds only when GalsaVexHeaderPresenter is requested.
         */
        override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {

            // Runs once per ViewModelStore; later requests return the cached presenter without
            // calling the peek methods again.
            return activity.galsaVexHeaderViewModelFactory.create(
                activity.peekMainHeaderViewModel(), activity.peekGalsaVexViewModel()
            ) as T
        }
    }
}
