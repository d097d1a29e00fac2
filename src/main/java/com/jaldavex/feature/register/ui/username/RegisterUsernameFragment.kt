/*
 * Supplies the username step of registration with two ViewModels: a screen ViewModel that drives
 * the Compose UI and a registration ViewModel that the base class receives through
 * createViewModel. Both are built lazily by ViewModelProvider through saved-state factories that
 * read factories injected in onCreate, so injection must come before either lazy is read. Warm-up
 * observers wait for this fragment's ON_CREATE, then the activity's ON_CREATE, and force each lazy
 * there. Once the view exists, the screen ViewModel's view effects become navigation.
 */
package com.jaldavex.feature.register.ui.username

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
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
import app.injection2.getInjector
import com.jaldavex.architecture.LifecycleBoundViewModel
import com.jaldavex.architecture.extensions.observeViewEffects
import com.jaldavex.compose.extensions.setComposeContent
import com.jaldavex.feature.register.ui.BaseRegisterActivity
import com.jaldavex.feature.register.ui.RegisterViewModel
import com.jaldavex.feature.register.ui.handleNavigationEffect
import com.jaldavex.tactics.themes.TacticsTheme
import javax.inject.Inject

/**
 * Passes itself where a Fragment is expected, so BaseRegisterActivity is a fragment base here; the
 * two create methods hand it the lazily built ViewModels.
 */
class RegisterUsernameFragment : BaseRegisterActivity() {

    /**
     * Set in onCreate and read only by UsernameViewModelFactory.create; reading viewModelLazy
     * before injection would throw UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: RegisterUsernameViewModel.RegisterUsernameProvider

    /**
     * Read only by RegisterViewModelFactory.create.
     */
    @Inject
    lateinit var activityViewModelFactory: RegisterViewModel.ViewModelFactory

    /**
     * Built once and shared by the warm-up observer and createViewBinder, so whichever reads it
     * first creates the ViewModel. activityScoped depends only on the class, so it is the same on
     * every read.
     */
    private val viewModelLazy: kotlin.Lazy<ViewModel> = lazy {
        // Lifecycle-bound ViewModels are scoped to the host activity, the others to this fragment
        val activityScoped =
            LifecycleBoundViewModel::class.java.isAssignableFrom(RegisterUsernameViewModel::class.java)
        val owner: LifecycleOwner = if (activityScoped) requireActivity() else this
        val defaultArgs = if (activityScoped) requireActivity().intent.extras else arguments
        // ViewModelProvider returns the instance already held in the owner's store for this class,
        // so the factory runs only when that store has none.
        val viewModel: ViewModel? = ViewModelProvider(
            owner as ViewModelStoreOwner,
            UsernameViewModelFactory(
                this, defaultArgs, this@RegisterUsernameFragment
            )
        ).get(RegisterUsernameViewModel::class.java)
        if (viewModel == null) {
            throw IllegalStateException("The ViewModel cannot be provided: ${RegisterUsernameViewModel::class.java}")
        }
        if (viewModel is LifecycleObserver) {
            if (activityScoped) {
                owner.lifecycle.addObserver(viewModel)
            } else {
                // A new view lifecycle owner is emitted each time the view is created, so the
                // ViewModel is added as an observer of every view lifecycle; observing with this
                // ties the subscription to the fragment's own lifecycle.
                viewLifecycleOwnerLiveData.observe(this) { lifecycleOwner ->
                    lifecycleOwner.lifecycle.addObserver(viewModel)
                }
            }
        }
        viewModel
    }

    /**
     * Same path as viewModelLazy, for the registration ViewModel.
     */
    private val activityViewModelLazy: kotlin.Lazy<ViewModel> = lazy {
        // Lifecycle-bound ViewModels are scoped to the host activity, the others to this fragment
        val activityScoped =
            LifecycleBoundViewModel::class.java.isAssignableFrom(RegisterViewModel::class.java)
        val owner: LifecycleOwner = if (activityScoped) requireActivity() else this
        val defaultArgs = if (activityScoped) requireActivity().intent.extras else arguments
        val viewModel: ViewModel? = ViewModelProvider(
            owner as ViewModelStoreOwner,
            RegisterViewModelFactory(
                this, defaultArgs, this@RegisterUsernameFragment
            )
        ).get(RegisterViewModel::class.java)
        if (viewModel == null) {
            throw IllegalStateException("The ViewModel cannot be provided: ${RegisterViewModel::class.java}")
        }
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

    init {
        // Added at construction so both observers see this fragment's ON_CREATE; the screen
        // observer comes first, so its ViewModel is forced before the registration one.
        lifecycle.addObserver(
            ViewModelWarmupObserver(this, viewModelLazy)
        )
        lifecycle.addObserver(RegisterViewModelWarmupObserver(this, activityViewModelLazy))
    }

    override fun createViewModel() = activityViewModelLazy.value as RegisterViewModel

    override fun createViewBinder() = viewModelLazy.value as RegisterUsernameViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must precede super.onCreate so the lateinit factories are set before ON_CREATE reaches
        // the warm-up observers that force the lazies.
        getInjector().inject(this)

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = setComposeContent {
        TacticsTheme {
            RegisterUsernameComponent(createViewBinder())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Effects are delivered against this lifecycle, and Navigation is the only case
        // handled.
        createViewBinder().observeViewEffects(this) {
            when (it) {
                is UsernameViewEffect.Navigation -> handleNavigationEffect(it.navigationViewEffect)
            }
        }
    }

    companion object

    /**
     * Builds the screen's ViewModel through the injected factory.
     */
    private class UsernameViewModelFactory(
        owner: SavedStateRegistryOwner, defaultArgs: Bundle?,
        private val fragment: RegisterUsernameFragment
    ) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {
        /**
         * Ignores key, modelClass and handle and returns what the injected provider's get()
         * yields; the unchecked cast assumes it matches modelClass.
         */
        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle
        ): T {
            @Suppress("UNCHECKED_CAST")
            return fragment.viewModelFactory.get() as T
        }
    }

    private class RegisterViewModelFactory(
        owner: SavedStateRegistryOwner, defaultArgs: Bundle?,
        private val fragment: RegisterUsernameFragment
    ) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {
        /**
         * AbstractSavedStateViewModelFactory fills handle from defaultArgs (intent extras or
         * fragment arguments) plus any saved state.
         */
        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle
        ): T {
            @Suppress("UNCHECKED_CAST")
            return fragment.activityViewModelFactory.create(handle) as T
        }
    }

    /**
     * Creates the ViewModel once the host activity reaches ON_CREATE.
     */
    private class ViewModelWarmupObserver(
        private val fragment: Fragment,
        private val viewModelLazy: kotlin.Lazy<ViewModel>
    ) : LifecycleEventObserver {
        /**
         * Unregisters itself on the fragment's ON_CREATE so the hand-off to the activity happens
         * once.
         */
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_CREATE) {
                fragment.lifecycle.removeObserver(this)
                val activity = fragment.requireActivity()
                // register for activity lifecycle event
                activity.lifecycle.addObserver(ActivityWarmupObserver(activity, viewModelLazy))
            }
        }

        private class ActivityWarmupObserver(
            private val activity: FragmentActivity,
            private val viewModelLazy: kotlin.Lazy<ViewModel>
        ) : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                // An activity already past creation replays ON_CREATE to a newly added observer at
                // once, so this fires immediately or when the activity is created; reading the
                // value only serves to create the ViewModel.
                if (event == Lifecycle.Event.ON_CREATE) {
                    activity.lifecycle.removeObserver(this)
                    viewModelLazy.value
                }
            }
        }
    }

    private class RegisterViewModelWarmupObserver(
        private val fragment: Fragment,
        private val activityViewModelLazy: kotlin.Lazy<ViewModel>
    ) : LifecycleEventObserver {
        /**
         * Same two-step wait as ViewModelWarmupObserver, for the registration ViewModel.
         */
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_CREATE) {
                fragment.lifecycle.removeObserver(this)
                val activity = fragment.requireActivity()
                activity.lifecycle.addObserver(
                    RegisterActivityWarmupObserver(
                        activity,
                        activityViewModelLazy
                    )
                )
            }
        }

        private class RegisterActivityWarmupObserver(
            private val activity: FragmentActivity,
            private val activityViewModelLazy: kotlin.Lazy<ViewModel>
        ) : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    activity.lifecycle.removeObserver(this)
                    activityViewModelLazy.value
                }
            }
        }
    }
}
