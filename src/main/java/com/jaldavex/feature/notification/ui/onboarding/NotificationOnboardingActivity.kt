/*
 * Hosts the notification onboarding screen. It renders NotificationOnboardingComponent with the
 * onboarding view model and routes that model's navigation effects back into the activity. Close
 * finishes the activity. TriggerPermission requests POST_NOTIFICATIONS through a launcher, and the
 * granted flag returns to the same view model as a PermissionSet action. Both view models are
 * lazy, so their factories must be injected first.
 */
package com.jaldavex.feature.notification.ui.onboarding

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.dialog.LocalizedActivity
import com.jaldavex.architecture.LifecycleBoundViewModel
import com.jaldavex.architecture.extensions.observeViewEffects
import com.jaldavex.tactics.themes.TacticsTheme
import com.jaldavex.toolbar.LogoHeaderConfiguration
import com.jaldavex.toolbar.ToolbarBackgroundStyle
import com.jaldavex.toolbar.ToolbarIcon
import com.jaldavex.toolbar.LogoHeaderViewModel
import injection.NotificationInjector
import javax.inject.Inject

class NotificationOnboardingActivity : LocalizedActivity() {
    @Inject
    lateinit var viewModelFactory: NotificationOnboardingViewModel.Factory

    @Inject
    lateinit var logoHeaderViewModelFactory: LogoHeaderViewModel.LogoHeaderViewModelFactory

    /**
     * Built on first read by a one-off saved-state factory that delegates to the injected Factory;
     * reading it before injection fails because viewModelFactory is lateinit.
     */
    private val viewModel: NotificationOnboardingViewModel by lazy {
        val factory = object : AbstractSavedStateViewModelFactory(this, intent.extras) {
            // The key and SavedStateHandle are ignored, and the result is cast unchecked to T;
            // this factory is only asked for NotificationOnboardingViewModel.
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle) =
                viewModelFactory.create() as T
        }
        val model = ViewModelProvider(this, factory).get(NotificationOnboardingViewModel::class.java)
        checkNotNull(model) { "The ViewModel cannot be provided: ${NotificationOnboardingViewModel::class.java}" }
        // A LifecycleBoundViewModel is registered as an observer of this activity's lifecycle, so
        // it receives the activity's later lifecycle events.
        if (model is LifecycleBoundViewModel<*, *>) {
            lifecycle.addObserver(model as LifecycleObserver)
        }
        model
    }

    /**
     * Configured with a transparent toolbar background and a close icon on the left; in this file
     * only the ON_CREATE observer below reads it, and that read is what creates it.
     */
    private val logoHeaderViewModel: LogoHeaderViewModel by lazy {
        val factory = object : AbstractSavedStateViewModelFactory(this, intent.extras) {
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle
            ) = logoHeaderViewModelFactory.create(
                LogoHeaderConfiguration(
                    type = ToolbarBackgroundStyle.Transparent,
                    leftButton = ToolbarIcon.SizedIcon.Close()
                )
            ) as T
        }
        val model = ViewModelProvider(this, factory).get(LogoHeaderViewModel::class.java)
        checkNotNull(model) { "The ViewModel cannot be provided: ${LogoHeaderViewModel::class.java}" }
        if (model is LifecycleBoundViewModel<*, *>) {
            lifecycle.addObserver(model as LifecycleObserver)
        }
        model
    }

    // Both view models are created once the activity reaches ON_CREATE.
    init {
        // onCreate may already have built the view model, so this read then changes nothing;
        // otherwise it forces creation at ON_CREATE.
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    viewModel
                    // Removing the observer after the first ON_CREATE makes the forced creation
                    // happen once.
                    lifecycle.removeObserver(this)
                }
            }
        })

        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    logoHeaderViewModel
                    lifecycle.removeObserver(this)
                }
            }
        })
    }

    /**
     * Registered in a property initializer so that registration precedes the STARTED state, as the
     * Activity Result API requires; the callback forwards the boolean grant.
     */
    private val permissionLauncher =
        registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.RequestPermission()) { isAllowed ->
            onPermissionResult(isAllowed)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT),
            navigationBarStyle = SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT)
        )
        // Runs before super.onCreate and before anything reads the lazy view models.
        NotificationInjector.get(this).injectOnboarding(this)
        super.onCreate(savedInstanceState)

        setContent {
            TacticsTheme {
                NotificationOnboardingComponent(viewModel = viewModel)
            }
        }

        viewModel.observeViewEffects(this, onEffectSent = ::handleNavigation)
    }

    private fun handleNavigation(action: OnboardingNavigationAction) {
        when (action) {
            is OnboardingNavigationAction.Close -> finish()
            is OnboardingNavigationAction.TriggerPermission -> requestNotificationPermission()
        }
    }
    private fun onPermissionResult(isGranted: Boolean) {
        viewModel.onAction(OnboardingPermissionAction.PermissionSet(isGranted))
    }

    private fun requestNotificationPermission() {
        // Below API 33 nothing is launched, so no PermissionSet action reaches the view model.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    companion object {
        fun newIntent(context: Context): Intent =
            Intent(context, NotificationOnboardingActivity::class.java)
    }
}
