/*
 * Runs the splash screen. It keeps the system splash on screen, injects its dependencies, and
 * builds a SplashPresenter from a saved-state handle. It then maps each action the presenter emits
 * to a navigator call. Error actions finish the activity, while update actions leave it open. The
 * landing action routes the intent through deep-link handling and records a startup timestamp. The
 * presenter is created lazily, and its initializer reads the injected factory, so injection in
 * onCreate must happen before the first access.
 */
package com.jaldavex.feature.splash.ui

import app.analytics.StartupEvent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jaldavex.architecture.LifecycleBoundViewModel
import com.jaldavex.architecture.extensions.observeViewEffects
import deeplink.DeeplinkNavigator
import app.splash.di.getSplashInjector
import javax.inject.Inject
import app.dialog.LocalizedActivity
import navigation.SplashNavigator
import app.update2.UpdateType
import app.usecase.UpdateResourceUseCase

class SplashActivity : LocalizedActivity() {

    @Inject
    lateinit var viewModelFactory: SplashPresenter.Factory

    @Inject
    lateinit var navigator: SplashNavigator

    @Inject
    lateinit var deeplinkNavigator: DeeplinkNavigator

    @Inject
    lateinit var enrichStartupMeasureUseCase: UpdateResourceUseCase

    /**
     * Always built by viewModelFactory.createViewModel(handle), whatever the key. So
     * viewModelFactory must be injected before the first access.
     */
    private val viewModel by lazy {
        // ViewModelProvider returns the presenter already held in this activity's store, or calls
        // create below with the intent extras as the default saved state.
        val presenter: SplashPresenter? = ViewModelProvider(
            this,
            object : AbstractSavedStateViewModelFactory(this, intent.extras) {
                // The unchecked cast is valid only because the provider asks for SplashPresenter
                // and createViewModel is expected to return one.
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle,
                ): T = viewModelFactory.createViewModel(handle) as T
            },
        )[SplashPresenter::class.java]
        // A lifecycle-bound presenter is registered as an observer once per activity instance,
        // when this lazy value is first computed.
        checkNotNull(presenter) { "The ViewModel cannot be provided: ${SplashPresenter::class.java}" }.also {
            if (it is LifecycleBoundViewModel<*, *>) lifecycle.addObserver(it)
        }
    }

    init {
        // initialize the view model at Activity creation even if not used yet so it can absorb
        // lifecycle & state events
        lifecycle.addObserver(
            object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_CREATE) {
                        viewModel

                        // Removing itself after ON_CREATE stops the observer from touching the
                        // lazy value on later events.
                        lifecycle.removeObserver(this)
                    }
                }
            },
        )
    }

    /**
     * The splash screen is installed before super.onCreate, and the keep condition always returns
     * true. The system splash is therefore never dismissed from here and stays until this activity
     * goes away.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        installSplashScreen().apply {
            super.onCreate(savedInstanceState)
            // This must come before the viewModel access below, because the lazy initializer
            // dereferences viewModelFactory.
            getSplashInjector().inject(this@SplashActivity)
            setKeepOnScreenCondition { true }
        }
        // Update prompts open their screen and keep the splash activity alive. Error destinations
        // open their screen and then finish this activity.
        viewModel.observeViewEffects(this) { action ->
            when (action) {
                is SplashAction.DisplayInAppUpdate -> showInAppUpdate(action.updateType, action.updateUrl)
                is SplashAction.DisplayOutAppMandatoryUpdate -> showMandatoryUpdate(action.updateUrl)
                is SplashAction.DisplayOutAppOptionalUpdate -> showOptionalUpdate(action.updateUrl)
                SplashAction.DisplayNotAvailableUpdate -> showNotAvailableUpdate()
                is SplashAction.DisplayNotSupportedVersion -> showNotSupportedVersion(action.updateType)
                SplashAction.GoToLocalizationRestricted -> {
                    navigator.openLocalizationRestricted(this)
                    finish()
                }

                SplashAction.GoToNoNetwork -> {
                    navigator.openNoNetwork(this)
                    finish()
                }

                SplashAction.GoToServerNoConnection -> {
                    navigator.openServerNoConnection(this)
                    finish()
                }

                SplashAction.ShowLandingScreen -> {
                    finishSplash()
                }

                SplashAction.GoToIncompatibleBuild -> {
                    navigator.openIncompatibleBuild(this)
                    finish()
                }
            }
        }
    }

    private fun showInAppUpdate(updateType: UpdateType, updateUrl: String) {
        navigator.openUpdate(this, updateType, updateUrl)
    }

    private fun showNotAvailableUpdate() {
        navigator.openNotAvailableUpdate(this)
    }

    private fun showNotSupportedVersion(updateType: UpdateType) {
        navigator.openNotSupportedVersion(this, updateType)
    }

    private fun showMandatoryUpdate(updateUrl: String) {
        navigator.openMandatoryUpdate(this, updateUrl)
    }

    private fun showOptionalUpdate(updateUrl: String) {
        navigator.openOptionalUpdate(this, updateUrl)
    }

    /**
     * The deep link is handled from this activity's intent before finish() is requested. The
     * timestamp is taken after that request, so it marks when finishing was asked for, not when
     * the screen closed.
     */
    private fun finishSplash() {
        deeplinkNavigator.handleIntent(this)
        finish()
        enrichStartupMeasureUseCase.update(StartupEvent.SPLASH_FINISHED, System.currentTimeMillis())
    }

    companion object {
        /**
         * CLEAR_TASK with NEW_TASK starts the splash as the only activity in a fresh task.
         * NO_HISTORY drops it from the back stack once the user leaves it.
         */
        fun newIntent(context: Context): Intent = Intent(context, SplashActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
    }
}
