/*
 * Shows the splash error screen in Compose and turns each update display state from its view model
 * into one navigator call. Callers start it through createIntent, which packs the error type as
 * view model arguments and copies the launching intent's action and data. onCreate injects the
 * factories and navigators before it builds content or observes. The lazy view models and the
 * observer callbacks read those injected fields. When there is nothing to display, the deeplink
 * navigator handles the intent.
 */
package com.jaldavex.feature.splash.ui.error

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import com.jaldavex.architecture.extensions.observeView
import com.jaldavex.architecture.extensions.viewModelStatefulLazy
import com.jaldavex.tactics.themes.TacticsTheme
import com.jaldavex.toolbar.LogoHeaderConfiguration
import com.jaldavex.toolbar.LogoHeaderViewModel
import deeplink.DeeplinkNavigator
import app.splash.di.getSplashInjector
import app.dialog.LocalizedActivity
import app.extensions.toBundle
import javax.inject.Inject
import navigation.SplashNavigator
import app.splash.ErrorType
import app.update2.UpdateType

class SplashErrorActivity : LocalizedActivity() {
    companion object {
        /**
         * The new task clears the existing one, and NO_HISTORY keeps this screen out of the back
         * stack once the user leaves it. Action and data are copied from the calling activity so
         * this activity's own intent carries them.
         */
        fun createIntent(activity: Activity, errorType: ErrorType): Intent {
            return Intent(activity, SplashErrorActivity::class.java)
                .putExtras(
                    SplashErrorViewModel
                        .createArgs(errorType)
                        .toBundle()
                )
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                .apply {
                    action = activity.intent.action
                    data = activity.intent.data
                }
        }
    }

    @Inject
    lateinit var viewModelFactory: SplashErrorViewModel.SplashErrorViewModelFactory

    @Inject
    lateinit var logoHeaderViewModelFactory: LogoHeaderViewModel.LogoHeaderViewModelFactory

    @Inject
    lateinit var navigator: SplashNavigator

    @Inject
    lateinit var deeplinkNavigator: DeeplinkNavigator

    /**
     * It is first read inside setContent, after onCreate has injected viewModelFactory, so the
     * lateinit factory is set by then.
     */
    private val viewModel: SplashErrorViewModel by viewModelStatefulLazy(true) {
        viewModelFactory.create(it)
    }

    // Only created with the activity so the logo header has its view model; not read here.
    private val logoHeaderViewModel: LogoHeaderViewModel by viewModelStatefulLazy(true) {
        logoHeaderViewModelFactory.create(LogoHeaderConfiguration())
    }

    private fun showErrorDialog(updateType: UpdateType, updateUrl: String) {
        navigator.openUpdate(
            activity = this,
            action = updateType,
            url = updateUrl
        )
    }

    private fun navigateHome() {
        // Opens the navigator's screen for the case where no update is available.
        navigator.openNotAvailableUpdate(activity = this)
    }

    private fun navigateToStatus(updateType: UpdateType) {
        navigator.openNotSupportedVersion(
            activity = this,
            action = updateType
        )
    }

    private fun navigateToWebPage(url: String) {
        // Forwards the URL as the APK URL of a mandatory update.
        navigator.openMandatoryUpdate(activity = this, apkUrl = url)
    }

    private fun navigateToScreen(screen: String) {
        // The screen argument goes to the navigator as the APK URL of an optional update.
        navigator.openOptionalUpdate(activity = this, apkUrl = screen)
    }

    private fun openDeeplink() {
        deeplinkNavigator.handleIntent(activity = this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must come before setContent and observeView, because both touch the lazy view
        // models whose initializers read the injected factories.
        getSplashInjector().inject(this)
        setContent {
            TacticsTheme {
                SplashErrorComponent(viewModel = viewModel)
            }
        }

        // URL-carrying update states go to the navigator's update screens, while the not-supported
        // state passes only its update type.
        viewModel.observeView(this) { updateDisplay ->
            when (updateDisplay) {
                is SplashUpdateDisplay.DisplayInAppUpdate -> {
                    showErrorDialog(updateDisplay.updateType, updateDisplay.updateUrl)
                }
                is SplashUpdateDisplay.DisplayOutAppOptionalUpdate -> {
                    navigateToScreen(updateDisplay.updateUrl)
                }
                is SplashUpdateDisplay.DisplayOutAppMandatoryUpdate -> {
                    navigateToWebPage(updateDisplay.updateUrl)
                }
                is SplashUpdateDisplay.DisplayNotSupportedVersion -> {
                    navigateToStatus(updateDisplay.updateType)
                }
                // With no update to show, the flow continues through the deeplink navigator.
                SplashUpdateDisplay.DisplayNothing -> {
                    openDeeplink()
                }
                SplashUpdateDisplay.DisplayNotAvailableUpdate -> {
                    navigateHome()
                }
            }
        }
    }
}
