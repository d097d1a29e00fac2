/*
 * Hosts the admin debug screen. onCreate injects dependencies, applies the secure window flag,
 * renders AdminComponent inside TacticsTheme, and routes DebugSettingsViewModel's DebugAction
 * effects to a toast, finish, navigation or a night-mode change. Both view models are built lazily
 * through saved-state factories that delegate to injected factories. The lateinit fields are set
 * only by injector.inject, so any code that reads them, including the lazy view model blocks, must
 * run after that call.
 */
package com.jaldavex.admin.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jaldavex.architecture.LifecycleBoundViewModel
import com.jaldavex.architecture.extensions.observeViewEffects
import com.jaldavex.tactics.themes.TacticsTheme
import com.jaldavex.toolbar.TitleHeaderConfiguration
import com.jaldavex.toolbar.TitleHeaderViewModel
import app.admin.DebugAction
import app.admin.injection.injector
import app.dialog.LocalizedActivity
import navigation.AppNavigator
import app.format.SecureWindowApplier
import javax.inject.Inject

class AdminActivity : LocalizedActivity() {

    companion object Factory {
        /**
         * The Intent carries no extras, so the factories below receive null default arguments
         * unless a caller adds some.
         */
        fun createIntent(context: Context): Intent = Intent(context, AdminActivity::class.java)
    }

    @Inject
    lateinit var titleHeaderViewModelFactory: TitleHeaderViewModel.TitleHeaderViewModelFactory

    @Inject
    lateinit var viewModelFactory: DebugSettingsViewModel.DebugSettingsEvents

    @Inject
    lateinit var navigator: AppNavigator

    @Inject
    lateinit var secureDisplayHelper: SecureWindowApplier

    /**
     * The first read runs this block once per activity instance; later reads return the same
     * object.
     */
    private val viewModel: DebugSettingsViewModel by lazy {
        val extras = intent.extras
        // Binds creation to this activity's saved state registry, with the intent extras as
        // default arguments.
        val factory = object : AbstractSavedStateViewModelFactory(this, extras) {
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle
            ): T {
                // Ignores key, modelClass and handle and returns whatever viewModelFactory.get
                // gives, cast unchecked to T, so this factory must only be asked for
                // DebugSettingsViewModel.
                return viewModelFactory.get() as T
            }
        }
        // ViewModelProvider keeps the instance across configuration changes, so after a rotation
        // the factory is not called again and the existing view model is returned.
        val viewModel = ViewModelProvider(this, factory).get(DebugSettingsViewModel::class.java)
            ?: throw IllegalStateException("The ViewModel cannot be provided: ${DebugSettingsViewModel::class.java}")
        // Lifecycle-bound view models also observe this activity's lifecycle, registered for the
        // activity instance that built them.
        if (viewModel is LifecycleBoundViewModel<*, *>) {
            lifecycle.addObserver(viewModel)
        }
        viewModel
    }

    private val titleViewModel: TitleHeaderViewModel by lazy {
        val extras = intent.extras
        val factory = object : AbstractSavedStateViewModelFactory(this, extras) {
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle
            ): T {
                // The header is fixed: the title "Admin" is shown, with a back button on the left.
                return titleHeaderViewModelFactory.create(
                    TitleHeaderConfiguration(
                        displayTitle = true,
                        title = "Admin",
                        leftButton = TitleHeaderConfiguration.TitleLeftButton.BACK
                    )
                ) as T
            }
        }
        val viewModel = ViewModelProvider(this, factory).get(TitleHeaderViewModel::class.java)
            ?: throw IllegalStateException("The ViewModel cannot be provided: ${TitleHeaderViewModel::class.java}")
        if (viewModel is LifecycleBoundViewModel<*, *>) {
            lifecycle.addObserver(viewModel)
        }
        viewModel
    }

    init {
        // Creates each view model as soon as the activity reaches ON_CREATE.
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    // Reading the lazy property forces its creation and discards the value.
                    viewModel
                    // Unregisters after the first ON_CREATE, so the observer runs only once.
                    lifecycle.removeObserver(this)
                }
            }
        })

        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    titleViewModel
                    lifecycle.removeObserver(this)
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must precede every use of the injected fields below and every first read of viewModel or
        // titleViewModel.
        injector.inject(this)

        // Uses the injected helper, so this call cannot move above inject.
        secureDisplayHelper.applySecureFlag(this)

        setContent {
            TacticsTheme {
                AdminComponent(viewModel)
            }
        }

        // This first read of viewModel builds it inside onCreate, which needs viewModelFactory
        // already injected, so the call must stay after injector.inject.
        viewModel.observeViewEffects(this) {
            handleEvent(it)
        }
    }

    /**
     * Maps each DebugAction effect to one UI reaction.
     */
    private fun handleEvent(action: DebugAction) {
        when (action) {
            is DebugAction.CountedAction -> {
                // Shows the count from the action, so a count of 12 displays "Reset 12
                // Preferences".
                Toast.makeText(this, "Reset ${action.count} Preferences", Toast.LENGTH_SHORT).show()
            }
            is DebugAction.Close -> {
                finish()
            }
            is DebugAction.LaunchFirstBetTutorial -> {
                navigator.openFirstBetTutorial(this)
            }
            is DebugAction.IndexedAction -> {
                // The index goes straight to AppCompatDelegate as a night-mode constant, which
                // changes the default night mode for the whole app, not just this screen.
                AppCompatDelegate.setDefaultNightMode(action.index)
            }
        }
    }
}
