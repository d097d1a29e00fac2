/*
 * Hosts the screen for choosing a proof-of-address document type, drawing it as Compose content
 * inside TacticsTheme and driving it from a ProofOfAddressViewModel. A second lazy delegate
 * supplies the RegisterViewModel, and both delegates are built the same way. Each one creates its
 * view model through an injected factory that receives a SavedStateHandle. Each one is forced once
 * the hosting activity reaches ON_CREATE. Injection in onCreate must come first, because both
 * factories are lateinit fields read only inside those lazy blocks. Once the view exists,
 * navigation effects from the view model are routed to handleNavigationEffect and a
 * DocumentCaptureLauncher starts observing its own effects.
 */
package com.jaldavex.feature.register.ui.proofofaddress.documenttype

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
import app.documents.capture.DocumentCaptureLauncher
import com.jaldavex.architecture.LifecycleBoundViewModel
import com.jaldavex.architecture.extensions.observeViewEffects
import com.jaldavex.compose.extensions.setComposeContent
import com.jaldavex.feature.register.ui.BaseRegisterActivity
import com.jaldavex.feature.register.ui.RegisterViewModel
import com.jaldavex.feature.register.ui.handleNavigationEffect
import com.jaldavex.tactics.themes.TacticsTheme
import app.injection2.getInjector
import javax.inject.Inject
import app.register.NavigationEvent

class RegisterProofOfAddressDocumentTypeFragment : BaseRegisterActivity() {

    companion object

    /**
     * Read only inside the delegate's factory, so it must be injected before viewModelDelegate's
     * value is first read.
     */
    @Inject
    lateinit var viewModelFactory: ProofOfAddressViewModel.Factory

    @Inject
    lateinit var activityViewModelFactory: RegisterViewModel.ViewModelFactory
    /**
     * Built once at construction: a lazy view model plus a lifecycle observer chain that forces it
     * when the hosting activity is created.
     */
    private val viewModelDelegate: Lazy<ProofOfAddressViewModel> = run {
        val viewModelLazy = lazy {
            // Lifecycle-bound view models are scoped to the hosting activity
            val isActivityScoped =
                LifecycleBoundViewModel::class.java.isAssignableFrom(ProofOfAddressViewModel::class.java)
            val owner: LifecycleOwner = if (isActivityScoped) requireActivity() else this
            // These extras or arguments become the initial contents of the SavedStateHandle passed
            // to the factory.
            val defaultArgs = if (isActivityScoped) requireActivity().intent.extras else arguments
            val factory = object : AbstractSavedStateViewModelFactory(
                this@RegisterProofOfAddressDocumentTypeFragment,
                defaultArgs
            ) {
                // key and modelClass are ignored; every request is answered by the injected
                // factory, using the provided handle.
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle
                ): T {
                    @Suppress("UNCHECKED_CAST")
                    return viewModelFactory.createViewModel(handle) as T
                }
            }
            // The provider returns the instance already held in the owner's store for this class,
            // so the factory runs only on the first request in that store.
            val viewModel = ViewModelProvider(owner as ViewModelStoreOwner, factory)
                .get(ProofOfAddressViewModel::class.java)
                ?: throw IllegalStateException("The ViewModel cannot be provided: ${ProofOfAddressViewModel::class.java}")
            // An activity-scoped model observes the activity lifecycle once. Otherwise it is added
            // to each new view lifecycle as the fragment's view is recreated.
            if (viewModel is LifecycleObserver) {
                if (isActivityScoped) {
                    owner.lifecycle.addObserver(viewModel)
                } else {
                    viewLifecycleOwnerLiveData.observe(this) { lifecycleOwner ->
                        lifecycleOwner.lifecycle.addObserver(viewModel)
                    }
                }
            }
            viewModel
        }
        // Creates the view model as soon as the hosting activity is created
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    // Removing itself keeps this chain from running more than once.
                    lifecycle.removeObserver(this)
                    val activity = requireActivity()
                    // A newly added observer is brought up to the activity's current state, so an
                    // already created activity delivers ON_CREATE at once.
                    activity.lifecycle.addObserver(object : LifecycleEventObserver {
                        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                            if (event == Lifecycle.Event.ON_CREATE) {
                                activity.lifecycle.removeObserver(this)
                                // Reading value runs the lazy block above; the result is
                                // discarded.
                                viewModelLazy.value
                            }
                        }
                    })
                }
            }
        })
        viewModelLazy
    }

    /**
     * Returns the same cached instance on every call.
     */
    override fun createViewBinder(): ProofOfAddressViewModel {
        return viewModelDelegate.value
    }

    /**
     * Same pattern as viewModelDelegate, but for RegisterViewModel through
     * activityViewModelFactory.create.
     */
    private val activityViewModelDelegate: Lazy<RegisterViewModel> = run {
        val viewModelLazy = lazy {
            // Lifecycle-bound view models are scoped to the hosting activity
            val isActivityScoped =
                LifecycleBoundViewModel::class.java.isAssignableFrom(RegisterViewModel::class.java)
            val owner: LifecycleOwner = if (isActivityScoped) requireActivity() else this
            val defaultArgs = if (isActivityScoped) requireActivity().intent.extras else arguments
            val factory = object : AbstractSavedStateViewModelFactory(
                this@RegisterProofOfAddressDocumentTypeFragment,
                defaultArgs
            ) {
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle
                ): T {
                    @Suppress("UNCHECKED_CAST")
                    return activityViewModelFactory.create(handle) as T
                }
            }
            val viewModel = ViewModelProvider(owner as ViewModelStoreOwner, factory)
                .get(RegisterViewModel::class.java)
                ?: throw IllegalStateException("The ViewModel cannot be provided: ${RegisterViewModel::class.java}")
            if (viewModel is LifecycleObserver) {
                if (isActivityScoped) {
                    owner.lifecycle.addObserver(viewModel)
                } else {
                    viewLifecycleOwnerLiveData.observe(this) { lifecycleOwner ->
                        lifecycleOwner.lifecycle.addObserver(viewModel)
                    }
                }
            }
            viewModel
        }
        // Creates the view model as soon as the hosting activity is created
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    lifecycle.removeObserver(this)
                    val activity = requireActivity()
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
        viewModelLazy
    }

    /**
     * Returns the same cached RegisterViewModel on every call.
     */
    override fun createViewModel():RegisterViewModel {
        return activityViewModelDelegate.value
    }

    /**
     * Created on first access in onViewCreated, with the same ProofOfAddressViewModel passed in
     * both constructor positions.
     */
    private val presenter: DocumentCaptureLauncher by lazy {
        DocumentCaptureLauncher(this, createViewBinder(), createViewBinder())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the lateinit factories are set before any
        // superclass code or ON_CREATE observer can force the lazy delegates.
        getInjector().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The composable gets the same view model instance that effects are observed on in
        // onViewCreated.
        return setComposeContent {
            TacticsTheme {
                RegisterProofOfAddressDocumentTypeComponent(viewModel = createViewBinder())
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only NavigationEvent is handled here, by passing its destination to
        // handleNavigationEffect; other effects are ignored by this observer.
        createViewBinder().observeViewEffects(this) { effect ->
            when (effect) {
                is NavigationEvent -> handleNavigationEffect(effect.destination)
                else -> Unit
            }
        }
        // This first access to presenter creates the launcher, after the view exists.
        presenter.observeEffects()
    }
}
