/*
 * Shows the last-name registration step as Compose content and routes view effects from its screen
 * view model to navigation. Both view models come from a lazy saved-state delegate whose factories
 * are filled by injection in onCreate, and createViewModel and createViewBinder hand them to the
 * base class. Once the view exists, effects from the screen view model reach handleEvent, which
 * forwards navigation effects to the shared navigation handler.
 */
package com.jaldavex.feature.register.ui.name

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import com.jaldavex.architecture.LifecycleBoundViewModel
import com.jaldavex.architecture.extensions.observeViewEffects
import com.jaldavex.compose.extensions.setComposeContent
import com.jaldavex.feature.register.ui.BaseRegisterActivity
import com.jaldavex.feature.register.ui.RegisterViewEffect
import com.jaldavex.feature.register.ui.RegisterViewModel
import com.jaldavex.feature.register.ui.handleNavigationEffect
import com.jaldavex.tactics.themes.TacticsTheme
import app.injection2.getInjector
import javax.inject.Inject

class RegisterLastnameFragment : BaseRegisterActivity() {

    companion object

    @Inject
    lateinit var viewModelFactory: RegisterLastnameViewModel.Factory

    @Inject
    lateinit var activityViewModelFactory: RegisterViewModel.ViewModelFactory

    /**
     * The screen factory's get() ignores the SavedStateHandle, while the activity view model below
     * is built from it.
     */
    private val viewModel by savedStateViewModel<RegisterLastnameViewModel> { viewModelFactory.get() }

    private val activityViewModel by savedStateViewModel<RegisterViewModel> { handle ->
        activityViewModelFactory.create(handle)
    }

    override fun createViewModel(): RegisterViewModel = activityViewModel
    override fun createViewBinder(): RegisterLastnameViewModel = viewModel

    /*
        LIFECYCLE
     */

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the lateinit factories are set before any code
        // reached from super.onCreate can force the view-model lazies, which read them.
        getInjector().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        setComposeContent {
            TacticsTheme {
                // The composable receives the same cached view-model instance that handleEvent
                // observes.
                RegisterLastnameComponent(viewModel)
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.observeViewEffects(this) { handleEvent(it) }
    }

    /*
        OBSERVERS
     */

    private fun handleEvent(effect: RegisterViewEffect) {
        when (effect) {
            is RegisterViewEffect.Navigation -> handleNavigationEffect(effect.navigationViewEffect)
        }
    }
}

/**
 * Lazily provides a saved-state view model, scoped to the activity when it is a [LifecycleBoundViewModel]
 * and to the fragment otherwise, and forces its creation once the activity is created.
 */
private inline fun <reified VM : ViewModel> Fragment.savedStateViewModel(
    crossinline provideViewModel: (SavedStateHandle) -> VM
): Lazy<VM> {
    val fragment = this
    val viewModelLazy = lazy {
        // Example: a VM implementing LifecycleBoundViewModel is stored in the activity's
        // ViewModelStore with the activity intent's extras as default handle values, so fragments
        // that share it get one instance; any other VM uses the fragment's store and arguments.
        val isActivityBound = LifecycleBoundViewModel::class.java.isAssignableFrom(VM::class.java)
        val owner: LifecycleOwner = if (isActivityBound) fragment.requireActivity() else fragment
        val defaultArgs = if (isActivityBound) fragment.requireActivity().intent.extras else fragment.arguments
        // The casts hold because Fragment and FragmentActivity implement both
        // SavedStateRegistryOwner and ViewModelStoreOwner; create ignores key and modelClass and
        // relies on provideViewModel returning the requested type.
        val factory = object : AbstractSavedStateViewModelFactory(owner as SavedStateRegistryOwner, defaultArgs) {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
                provideViewModel(handle) as T
        }
        val viewModel = ViewModelProvider(owner as ViewModelStoreOwner, factory)[VM::class.java]
            ?: throw IllegalStateException("The ViewModel cannot be provided: ${VM::class.java}")
        if (viewModel is LifecycleObserver) {
            if (isActivityBound) {
                // An activity-scoped model follows the activity lifecycle, not the fragment's.
                owner.lifecycle.addObserver(viewModel)
            } else {
                // A fragment-scoped model is attached to each new view lifecycle, so it follows
                // view recreation rather than the fragment instance.
                fragment.viewLifecycleOwnerLiveData.observe(fragment) { viewLifecycleOwner ->
                    viewLifecycleOwner.lifecycle.addObserver(viewModel)
                }
            }
        }
        viewModel
    }
    // Forces creation early: this waits for the fragment's ON_CREATE, then observes the activity,
    // whose registry replays ON_CREATE at once if the activity is already created.
    fragment.lifecycle.addObserver(object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_CREATE) {
                // Each observer removes itself on its first ON_CREATE, so the lazy is forced only
                // once.
                fragment.lifecycle.removeObserver(this)
                val activity = fragment.requireActivity()
                activity.lifecycle.addObserver(object : LifecycleEventObserver {
                    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                        if (event == Lifecycle.Event.ON_CREATE) {
                            activity.lifecycle.removeObserver(this)
                            viewModelLazy.value
                        }
                    }
                })
            }
        }
    })
    // Callers get the same Lazy, so later reads return the instance already created by the
    // observers.
    return viewModelLazy
}
