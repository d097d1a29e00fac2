/*
 * Shows the newsletter and auto-accept switches, driven by a view state stream from the injected
 * SettingsViewModel. On each start the activity subscribes to that stream on the main thread and
 * attaches the switch listeners. Loading shows the progress bar and disables both switches, and
 * Loaded applies each non-null value and enables only those switches. Error disables both switches
 * and shows a message whose dismissal finishes the activity. User toggles go back through
 * setNewsletter and setAutoAccept, and onResume and onDestroy are forwarded to the view model.
 */
package com.jaldavex.androidsportmodule.features.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.cardview.widget.CardView
import com.jaldavex.androidsportmodule.core.JaldavexSportActivity
import com.jaldavex.androidsportmodule.core.ui.widget.TintableProgressBar
import com.jaldavex.androidsportmodule.core.ui.widget.toolbar.JaldavexToolbar
import com.jaldavex.androidsportmodule.core.ui.widget.toolbar.ToolbarOwner
import com.jaldavex.sdk.layout.ButtonWidthFormat
import com.jaldavex.sdk.message.AppMessage
import com.jaldavex.sdk.message.AppMessageData
import common.sport.app.LayoutIds
import common.sport.app.StringIds
import common.sport.app.ViewIds
import common.sport.app.injection.ComponentInjector
import common.sport.utils.extensions.ViewUtils
import common.sport.utils.extensions.disposeLater
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

class SettingsActivity : JaldavexSportActivity(),
    ToolbarOwner {
    override fun getJaldavexToolbar(): JaldavexToolbar {
        // The unchecked cast throws ClassCastException if the layout's toolbar view is not a
        // JaldavexToolbar.
        return findViewById<View>(ViewIds.toolbar) as JaldavexToolbar
    }

    @Inject
    lateinit var viewModel: SettingsViewModel

    override fun injectDependencies() {
        ComponentInjector.get(this).inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_settings)
        // Card visibility is read once here, so a later change to isAutoAcceptVisible only shows
        // once the activity is recreated.
        ViewUtils.setVisible(
            findViewById<CardView>(ViewIds.cardview_autoaccept_setting),
            viewModel.isAutoAcceptVisible
        )
    }

    override fun onDestroy() {
        // Forwarded before super.onDestroy, so the view model is told while the activity's own
        // teardown has not yet run.
        viewModel.onDestroy()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, not just on creation, so a restarted activity subscribes and binds
        // its listeners again.
        observeViewState()
        bindSwitchListeners()
    }

    private fun setControlsEnabled(enabled: Boolean) {
        // Sets both switches together; used while loading and after an error, while the Loaded
        // branch enables each switch on its own.
        val newsletter = findViewById<SwitchCompat>(ViewIds.switch_newsletter)
        newsletter.isEnabled = enabled
        val autoAccept = findViewById<SwitchCompat>(ViewIds.switch_autoaccept)
        autoAccept.isEnabled = enabled
    }

    private fun observeViewState() {
        // State is moved to the main thread before any view is touched.
        viewModel.viewState
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe { viewState ->
                when (viewState) {
                    is SettingsViewState.Loading -> {
                        ViewUtils.show(findViewById<TintableProgressBar>(ViewIds.progressBar_loader))
                        setControlsEnabled(false)
                    }

                    is SettingsViewState.Loaded -> {
                        ViewUtils.hide(findViewById<TintableProgressBar>(ViewIds.progressBar_loader))
                        // A null value leaves that switch's checked state as it was; for example,
                        // newsletterEnabled true with autoAcceptEnabled null checks and enables
                        // the newsletter switch and leaves auto-accept disabled.
                        if (viewState.newsletterEnabled != null) {
                            val newsletter =
                                findViewById<SwitchCompat>(ViewIds.switch_newsletter)
                            newsletter.isChecked = viewState.newsletterEnabled
                        }
                        if (viewState.autoAcceptEnabled != null) {
                            val autoAccept =
                                findViewById<SwitchCompat>(ViewIds.switch_autoaccept)
                            autoAccept.isChecked = viewState.autoAcceptEnabled
                        }
                        // Controls are re-enabled only after the loaded values have been applied,
                        // each only once its own value is known.
                        findViewById<SwitchCompat>(ViewIds.switch_newsletter).isEnabled =
                            viewState.newsletterEnabled != null
                        findViewById<SwitchCompat>(ViewIds.switch_autoaccept).isEnabled =
                            viewState.autoAcceptEnabled != null
                    }

                    is SettingsViewState.Error -> {
                        ViewUtils.hide(findViewById<TintableProgressBar>(ViewIds.progressBar_loader))
                        setControlsEnabled(false)
                        // Passing true makes dismissing the message finish the activity, so an
                        // error ends the settings screen.
                        showErrorMessage(true)
                    }
                }
            }.disposeLater()
    }

    private fun bindSwitchListeners() {
        requireViewById<SwitchCompat>(ViewIds.switch_newsletter)
            .setOnCheckedChangeListener { button, checked ->
                if (button.isPressed) {
                    viewModel.setNewsletter(checked)
                }
            }
        requireViewById<SwitchCompat>(ViewIds.switch_autoaccept)
            .setOnCheckedChangeListener { button, checked ->
                if (button.isPressed) {
                    viewModel.setAutoAccept(checked)
                }
            }
    }

    private fun showErrorMessage(closePage: Boolean) {
        mTransientAppMessageHandler.show(
            AppMessage(
                AppMessageData(
                    title = getString(StringIds.error_title),
                    message = getString(StringIds.error_message_unknown),
                    buttonWidthFormat = ButtonWidthFormat.ONLY_POSITIVE,
                    positiveText = getString(StringIds.ok)
                ),
                onDismiss = {
                    if (closePage) {
                        finish()
                    }
                }
            )
        )
    }

    companion object {
        /**
         * Explicit intent with no extras; the activity takes nothing from the caller.
         */
        fun createIntent(context: Context): Intent = Intent(context, SettingsActivity::class.java)
    }
}
