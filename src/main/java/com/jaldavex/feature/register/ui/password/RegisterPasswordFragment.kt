/*
 * Hosts the password step of registration by injecting two factories, building a
 * RegisterPasswordPresenter and a RegisterViewModel through ViewModelProvider, and rendering the
 * presenter in a Compose tree. Each view model sits behind a lazy delegate. Whether a class
 * implements LifecycleBoundViewModel decides its store owner and default arguments. A view model
 * that is a LifecycleObserver is attached to the matching lifecycle. Init-block observers force
 * both lazies once the host activity is created, which is after onCreate has run injection.
 * Navigation effects from the presenter go to handleNavigationEffect.
 */
package com.jaldavex.feature.register.ui.password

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
import app.injection2.getInjector
import com.jaldavex.architecture.LifecycleBoundViewModel
import com.jaldavex.architecture.extensions.observeViewEffects
import com.jaldavex.compose.extensions.setComposeContent
import com.jaldavex.feature.register.ui.BaseRegisterActivity
import com.jaldavex.feature.register.ui.RegisterViewEffect
import com.jaldavex.feature.register.ui.RegisterViewModel
import com.jaldavex.feature.register.ui.handleNavigationEffect
import com.jaldavex.tactics.themes.TacticsTheme
import javax.inject.Inject

class RegisterPasswordFragment : BaseRegisterActivity() {

    /**
     * Factory for the presenter, set by getInjector().inject in onCreate; reading it earlier
     * throws because the lateinit property is not yet initialized.
     */
    @Inject
    lateinit var viewModelFactory: RegisterPasswordPresenter.Coordinator

    /**
     * Factory for the registration view model; unlike the presenter factory, it receives the
     * SavedStateHandle built by ViewModelProvider.
     */
    @Inject
    lateinit var activityViewModelFactory: RegisterViewModel.ViewModelFactory

    /**
     * Both delegates use Kotlin's default synchronized lazy, so once a provider lookup succeeds,
     * later reads return the same cached view model.
     */
    private val viewModelLazy: Lazy<RegisterPasswordPresenter>
    private val activityViewModelLazy: Lazy<RegisterViewModel>

    init {
        this.viewModelLazy = lazy {
            // The store owner decides sharing: a presenter class implementing
            // LifecycleBoundViewModel is kept in the activity and seeded from the activity intent
            // extras; otherwise it lives in this fragment and is seeded from its arguments.
            ViewModelProvider(
                owner = if (LifecycleBoundViewModel::class.java.isAssignableFrom(RegisterPasswordPresenter::class.java)) requireActivity() else this,
                factory = object : AbstractSavedStateViewModelFactory(
                    this,
                    if (LifecycleBoundViewModel::class.java.isAssignableFrom(RegisterPasswordPresenter::class.java)) requireActivity().intent.extras else arguments
                ) {
                    override fun <T : ViewModel> create(
                        key: String,
                        modelClass: Class<T>,
                        handle: SavedStateHandle
                    ): T {
                        // The key, class and handle are ignored; the injected factory builds the
                        // presenter with no arguments, and ViewModelProvider calls this only when
                        // its store holds no instance for that class.
                        @Suppress("UNCHECKED_CAST")
                        return this@RegisterPasswordFragment.viewModelFactory.create() as T
                    }
                }
            )[RegisterPasswordPresenter::class.java]
                .also { viewModel ->
                    if (viewModel == null) {
                        throw IllegalStateException("The ViewModel cannot be provided: ${RegisterPasswordPresenter::class.java}")
                    }
                    // A presenter that is not a LifecycleObserver needs no lifecycle wiring and is
                    // returned as is.
                    if (viewModel !is LifecycleObserver) {
                        return@lazy viewModel
                    }

                    fun adapt(owner: LifecycleOwner, viewModel: LifecycleObserver) {
                        owner.lifecycle.addObserver(
                            viewModel
                        )
                    }

                    // Activity-bound presenters observe the activity lifecycle directly, so the
                    // observer is added once.
                    val isActivityBound = LifecycleBoundViewModel::class.java.isAssignableFrom(
                        RegisterPasswordPresenter::class.java
                    )
                    val lifecycleOwner = if (isActivityBound) requireActivity() else this
                    if (isActivityBound) {
                        adapt(lifecycleOwner, viewModel)
                    } else {
                        // The fragment's view lifecycle is replaced whenever its view is rebuilt,
                        // so the presenter is added as an observer to each new view lifecycle
                        // owner.
                        viewLifecycleOwnerLiveData.observe(this) { adapt(it, viewModel) }
                    }

                }
        }
    }

    init {
        this.activityViewModelLazy = lazy {
            // This applies the same scoping rule, tested against RegisterViewModel instead, so the
            // two view models can end up in different stores.
            ViewModelProvider(
                owner = if (LifecycleBoundViewModel::class.java.isAssignableFrom(RegisterViewModel::class.java)) requireActivity() else this,
                factory = object : AbstractSavedStateViewModelFactory(
                    this,
                    if (LifecycleBoundViewModel::class.java.isAssignableFrom(RegisterViewModel::class.java)) requireActivity().intent.extras else arguments
                ) {
                    override fun <T : ViewModel> create(
                        key: String,
                        modelClass: Class<T>,
                        handle: SavedStateHandle
                    ): T {
                        // Here the handle is passed on, so the registration view model can read
                        // saved state and the default arguments chosen above.
                        @Suppress("UNCHECKED_CAST")
                        return this@RegisterPasswordFragment.activityViewModelFactory.create(handle) as T
                    }
                }
            )[RegisterViewModel::class.java]
                .also { viewModel ->
                    if (viewModel == null) {
                        throw IllegalStateException("The ViewModel cannot be provided: ${RegisterViewModel::class.java}")
                    }
                    // The lifecycle wiring below mirrors the presenter's, attaching either to the
                    // activity lifecycle or to each view lifecycle owner.
                    if (viewModel !is LifecycleObserver) {
                        return@lazy viewModel
                    }

                    fun adapt(owner: LifecycleOwner, viewModel: LifecycleObserver) {
                        owner.lifecycle.addObserver(
                            viewModel
                        )
                    }

                    val isActivityBound = LifecycleBoundViewModel::class.java.isAssignableFrom(
                        RegisterViewModel::class.java
                    )
                    val lifecycleOwner = if (isActivityBound) requireActivity() else this
                    if (isActivityBound) {
                        adapt(lifecycleOwner, viewModel)
                    } else {
                        viewLifecycleOwnerLiveData.observe(this) { adapt(it, viewModel) }
                    }

                }
        }
    }

    /**
     * Returns the cached registration view model, creating it on the first call.
     */
    override fun createViewModel(): RegisterViewModel =
        activityViewModelLazy.value

    /**
     * Returns the cached presenter; onCreateView and onViewCreated both read it here, so they
     * share one instance.
     */
    override fun createViewBinder(): RegisterPasswordPresenter =
        viewModelLazy.value

    // Each view model is created once the host activity reaches ON_CREATE.
    init {
        // Waits for the fragment's own ON_CREATE, which is dispatched after onCreate and so after
        // injection, before touching the activity.
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    // Removing itself keeps the chain one-shot, so later fragment events do not
                    // register more activity observers.
                    lifecycle.removeObserver(this)
                    val activity = requireActivity()
                    // An observer added late receives the events it missed up to the current
                    // state, so if the activity is already created, ON_CREATE arrives at once and
                    // the presenter is built immediately.
                    activity.lifecycle.addObserver(object : LifecycleEventObserver {
                        override fun onStateChanged(
                            source: LifecycleOwner,
                            event: Lifecycle.Event
                        ) {
                            if (event == Lifecycle.Event.ON_CREATE) {
                                activity.lifecycle.removeObserver(this)
                                viewModelLazy.value
                            }
                        }
                    })
                }
            }
        })

        // This is the same one-shot chain for the registration view model; it runs separately from
        // the presenter chain, after it in registration order.
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    lifecycle.removeObserver(this)
                    val activity = requireActivity()
                    activity.lifecycle.addObserver(object : LifecycleEventObserver {
                        override fun onStateChanged(
                            source: LifecycleOwner,
                            event: Lifecycle.Event
                        ) {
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

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before super.onCreate, because the ON_CREATE observers fire
        // afterwards and force the lazies, which read the lateinit factories.
        getInjector().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        setComposeContent {
            // The Compose tree gets only the presenter; the registration view model is not passed
            // in here.
            TacticsTheme {
                RegisterPasswordComponent(
                    viewModel = createViewBinder()
                )
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Effects are collected with this fragment as lifecycle owner; Navigation is the only
        // handled case, and its inner navigation effect goes to the shared handler.
        createViewBinder().observeViewEffects(this) { effect: RegisterViewEffect ->
            when (effect) {
                is RegisterViewEffect.Navigation -> handleNavigationEffect(
                    effect.navigationViewEffect
                )
            }
        }
    }

    companion object
}
