/*
 * Hosts the proof-of-address screen by building a Compose UI around a screen view model and
 * sending that model's navigation effects to the shared register flow. It builds two view models
 * lazily, the screen one and the RegisterViewModel, each through a saved-state factory that hands
 * off to an injected factory, so injection must finish before either is read. Lifecycle observers
 * registered at construction force both to resolve once the fragment, and then its host activity,
 * reach ON_CREATE. createViewModel and createViewBinder return those same memoized instances.
 */
package com.jaldavex.feature.register.ui.proofofaddress

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.jaldavex.architecture.LifecycleBoundViewModel
import com.jaldavex.architecture.extensions.observeViewEffects
import com.jaldavex.compose.extensions.setComposeContent
import com.jaldavex.feature.register.ui.BaseRegisterActivity
import com.jaldavex.feature.register.ui.RegisterViewModel
import com.jaldavex.feature.register.ui.handleNavigationEffect
import com.jaldavex.tactics.themes.TacticsTheme
import register.navigation.RegisterProofOfAddressComponent
import app.injection2.getInjector
import javax.inject.Inject

class RegisterProofOfAddressFragment : BaseRegisterActivity() {

    /**
     * Assigned before super.onCreate and read only inside viewModelLazy's factory, whose create
     * ignores the key and the saved-state handle.
     */
    @Inject
    lateinit var viewModelFactory: ProofOfAddressViewModel.Host

    /**
     * Receives the SavedStateHandle built from the chosen default arguments when the register view
     * model is first created.
     */
    @Inject
    lateinit var activityViewModelFactory: RegisterViewModel.ViewModelFactory

    // Activity-bound view models are scoped to the host activity and read the intent extras,
    // all others are scoped to the fragment and read its arguments.
    private val viewModelLazy: Lazy<ProofOfAddressViewModel> = lazy {
        // True only when the screen view model type implements LifecycleBoundViewModel; this one
        // flag picks the store owner, the default arguments and how lifecycle observation is
        // attached.
        val activityScoped = LifecycleBoundViewModel::class.java.isAssignableFrom(ProofOfAddressViewModel::class.java)
        val owner: LifecycleOwner = if (activityScoped) requireActivity() else this
        val defaultArgs = if (activityScoped) requireActivity().intent.extras else arguments
        // ViewModelProvider calls create only when the owner's store has no instance yet, so the
        // injected factory runs once per store and later lookups return the cached model.
        val factory = object : AbstractSavedStateViewModelFactory(this@RegisterProofOfAddressFragment, defaultArgs) {
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle
            ): T {
                @Suppress("UNCHECKED_CAST")
                return viewModelFactory.createViewModel() as T
            }
        }
        val viewModel = ViewModelProvider(owner as ViewModelStoreOwner, factory).get(ProofOfAddressViewModel::class.java)
            ?: throw IllegalStateException("The ViewModel cannot be provided: ${ProofOfAddressViewModel::class.java}")
        if (viewModel is LifecycleObserver) {
            if (activityScoped) {
                owner.lifecycle.addObserver(viewModel)
            } else {
                // Fragment-scoped models are added as observers of each new view lifecycle, so
                // after the view is recreated the model follows the fresh owner.
                viewLifecycleOwnerLiveData.observe(this) { lifecycleOwner ->
                    lifecycleOwner.lifecycle.addObserver(viewModel)
                }
            }
        }
        viewModel
    }

    // Resolves the view model once the host activity has been created.
    init {
        // Waits for the fragment's ON_CREATE and then the activity's before reading the lazy
        // value, because the lazy block calls requireActivity and may read the activity's intent
        // extras.
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    // Each observer removes itself the first time it fires, so the chain resolves
                    // the view model at most once.
                    this@RegisterProofOfAddressFragment.lifecycle.removeObserver(this)
                    val activity = requireActivity()
                    activity.lifecycle.addObserver(object : LifecycleEventObserver {
                        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                            if (event == Lifecycle.Event.ON_CREATE) {
                                activity.lifecycle.removeObserver(this)
                                // Read only for its side effect of building the view model and
                                // registering it with the lifecycle.
                                viewModelLazy.value
                            }
                        }
                    })
                }
            }
        })
    }

    /**
     * Resolved the same way as viewModelLazy, except that the injected factory receives the
     * saved-state handle.
     */
    private val activityViewModelLazy: Lazy<RegisterViewModel> = lazy {
        val activityScoped = LifecycleBoundViewModel::class.java.isAssignableFrom(RegisterViewModel::class.java)
        val owner: LifecycleOwner = if (activityScoped) requireActivity() else this
        val defaultArgs = if (activityScoped) requireActivity().intent.extras else arguments
        val factory = object : AbstractSavedStateViewModelFactory(this@RegisterProofOfAddressFragment, defaultArgs) {
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle
            ): T {
                @Suppress("UNCHECKED_CAST")
                return activityViewModelFactory.create(handle) as T
            }
        }
        val viewModel = ViewModelProvider(owner as ViewModelStoreOwner, factory).get(RegisterViewModel::class.java)
            ?: throw IllegalStateException("The ViewModel cannot be provided: ${RegisterViewModel::class.java}")
        if (viewModel is LifecycleObserver) {
            if (activityScoped) {
                owner.lifecycle.addObserver(viewModel)
            } else {
                viewLifecycleOwnerLiveData.observe(this) { lifecycleOwner ->
                    lifecycleOwner.lifecycle.addObserver(viewModel)
                }
            }
        }
        viewModel
    }

    // Resolves the activity view model once the host activity has been created.
    init {
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    this@RegisterProofOfAddressFragment.lifecycle.removeObserver(this)
                    val activity = requireActivity()
                    activity.lifecycle.addObserver(object : LifecycleEventObserver {
                        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                            if (event == Lifecycle.Event.ON_CREATE) {
                                activity.lifecycle.removeObserver(this)
                                activityViewModelLazy.value
                            }
                        }
                    })
                }
            }
        })
    }

    /**
     * Both overrides return the memoized lazy values, so every caller shares one instance, and the
     * first call resolves it if the lifecycle observers have not done so yet.
     */
    override fun createViewModel(): RegisterViewModel {
        return activityViewModelLazy.value
    }

    override fun createViewBinder(): ProofOfAddressViewModel {
        return viewModelLazy.value
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so both lateinit factories are set before anything
        // reached from super.onCreate, or the ON_CREATE observers, can resolve a view model;
        // reading them earlier throws UninitializedPropertyAccessException.
        getInjector().inject(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * The returned Compose view wraps the screen component in the app theme and passes it the
     * screen view model as its binder.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        setComposeContent {
            TacticsTheme {
                RegisterProofOfAddressComponent(createViewBinder())
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Effects are observed with this fragment passed as owner, and each one is routed through
        // handleEvent.
        createViewBinder().observeViewEffects(this) { event ->
            handleEvent(this, event)
        }
    }

    /**
     * Navigate is the only case handled; its effect goes to the shared register navigation
     * handler, and the fragment argument is this instance at its one call site.
     */
    private fun handleEvent(fragment: RegisterProofOfAddressFragment, event: ProofOfAddressEvent) {
        when (event) {
            is ProofOfAddressEvent.Navigate -> fragment.handleNavigationEffect(event.navigationEffect)
        }
    }

    companion object
}
