/*
 * Hosts the registration flow. A navigation host holds the step pages, and a Compose progress
 * header sits above it. Both are driven by one RegisterViewModel. That view model is built through
 * a saved-state factory, which passes the injected RegisterViewModel.ViewModelFactory a
 * SavedStateHandle seeded from the intent extras. It is hooked into the activity lifecycle when it
 * is a LifecycleBoundViewModel. Destination changes flow into the view model, and its view effects
 * come back as popups, back-stack pops or finishing the activity.
 */
package com.jaldavex.feature.register.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.jaldavex.architecture.LifecycleBoundViewModel
import com.jaldavex.architecture.extensions.observeViewEffects
import com.jaldavex.tactics.themes.TacticsTheme
import databinding.RegisterBinding
import app.buttons.ProgressHeaderComponent
import injection.Injector
import javax.inject.Inject
import app.dialog.LocalizedActivity
import app.lifecycle.AppLifecycleCallbacks
import app.transientmessage.showInFragmentHost

open class RegisterActivity : LocalizedActivity() {

    companion object {
        /**
         * With FLAG_ACTIVITY_CLEAR_TOP, if a RegisterActivity is already in the task, the
         * activities above it are closed instead of a second copy being stacked on top.
         */
        fun createIntent(context: Context): Intent =
            Intent(context, RegisterActivity::class.java)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    }

    @Inject lateinit var viewModelFactory: RegisterViewModel.ViewModelFactory
    @Inject lateinit var navigator: AppLifecycleCallbacks

    /**
     * Built on first read. The factory reads the injected viewModelFactory, so this must not be
     * touched before inject() in onCreate. Extras from the launching intent become the handle's
     * default values.
     */
    private val viewModel: RegisterViewModel by lazy {
        val registry = lifecycle
        val viewModel: RegisterViewModel? = ViewModelProvider(
            this,
            object : AbstractSavedStateViewModelFactory(this@RegisterActivity, intent.extras) {
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle,
                ): T = viewModelFactory.create(handle) as T
            },
        )[RegisterViewModel::class.java]
        checkNotNull(viewModel) { "The ViewModel cannot be provided: ${RegisterViewModel::class.java}" }
        // Adding the view model as an observer of the activity lifecycle lets it receive the
        // activity's lifecycle events; apply returns the view model itself, so that is the lazy
        // value.
        viewModel.apply { if (this is LifecycleBoundViewModel<*, *>) registry.addObserver(this) }
    }

    init {
        // Creates the view model as soon as the activity reaches ON_CREATE.
        lifecycle.addObserver(
            object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_CREATE) {
                        viewModel
                        // Reading the lazy property above forces creation, and removing the
                        // observer keeps this to a single run.
                        lifecycle.removeObserver(this)
                    }
                }
            },
        )
    }

    override fun onBackPressed() {
        // The view model decides from the current destination id (null when there is none) whether
        // the press may go on; when it returns false, super is skipped and the press is consumed
        // here.
        val shouldCallSuperOnBackPressed: Boolean = viewModel.canNavigateBack(
            findNavController(RegisterConstants.NAV_HOST).currentDestination?.id,
        )

        if (shouldCallSuperOnBackPressed) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come before any read of viewModel, since the lazy factory depends on
        // viewModelFactory.
        Injector.appComponent(this).inject(this)
        val register = RegisterBinding.inflate(layoutInflater)
        setContentView(register.root)
        // ADJUST_RESIZE resizes the window for the soft keyboard instead of panning it.
        window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE,
        )

        val navController = findNavController(RegisterConstants.NAV_HOST)
        register.composeView.setContent {
            TacticsTheme {
                ProgressHeaderComponent(viewModel)
            }
        }
        // Loading reports the activity as destroyed to the navigator before finishing. Completed
        // and Restart pop back to the GENDER page and keep it on the stack, since inclusive is
        // false. Dismissed goes through onBackPressed, so the view model's back check still
        // applies.
        viewModel.observeViewEffects(this) { event ->
            when (event) {
                is ProgressHeaderViewEffect.DisplayPopup -> showInFragmentHost(event.message)
                is ProgressHeaderViewEffect.Cancelled -> finish()
                is ProgressHeaderViewEffect.Loading -> {
                    navigator.onActivityDestroyed(this)
                    finish()
                }
                is ProgressHeaderViewEffect.Completed, is ProgressHeaderViewEffect.Restart -> {
                    navController.popBackStack(RegisterConstants.GENDER, false)
                }
                is ProgressHeaderViewEffect.Dismissed -> {
                    onBackPressed()
                }
            }
        }
        // Every destination change passes the new page id to the view model, which keeps its
        // selected page in step with navigation.
        navController.addOnDestinationChangedListener(navigationListener)
    }

    private val navigationListener = NavController.OnDestinationChangedListener { _, destination, _ ->
        viewModel.updateSelectedPage(destination.id)
    }
}
