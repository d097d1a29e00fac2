/*
 * Hosts the winnings screen as a Compose activity and wires it to two view models. Both are built
 * lazily through AbstractSavedStateViewModelFactory with the intent extras as SavedStateHandle
 * defaults; the header view model gets a fixed toolbar setup and is handed into
 * WinningsViewModel's factory, so it is always created first. onCreate injects the factories
 * before anything reads either view model, then renders the screen and turns view effects into
 * finishing, sharing or a toast. New intents are forwarded to the view model as events.
 */
package com.jaldavex.feature.winnings.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.dialog.LocalizedActivity
import app.errorhandling.report
import app.extensions.setEdgeToEdgeBars
import app.extensions.toBundle
import app.winnings.di.winningsInjector
import com.jaldavex.architecture.LifecycleBoundViewModel
import com.jaldavex.architecture.extensions.observeViewEffects
import com.jaldavex.tactics.themes.TacticsTheme
import com.jaldavex.toolbar.LogoHeaderConfiguration
import com.jaldavex.toolbar.LogoHeaderViewModel
import com.jaldavex.toolbar.LogoRightButton
import com.jaldavex.toolbar.ToolbarBackgroundStyle
import com.jaldavex.toolbar.ToolbarIcon
import javax.inject.Inject
import resources.ColorResIds
import resources.IconResources

class WinningsActivity : LocalizedActivity() {
    @Inject
    lateinit var viewModelFactory: WinningsViewModel.Factory

    @Inject
    lateinit var logoHeaderViewModelFactory: LogoHeaderViewModel.LogoHeaderViewModelFactory

    /**
     * Builds the header view model with a transparent toolbar, a close icon and a share button on
     * the right, while intent.extras supplies the default saved-state arguments.
     */
    private val logoHeaderViewModel: LogoHeaderViewModel by lazy {
        val factory = object : AbstractSavedStateViewModelFactory(this, intent.extras) {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
                return logoHeaderViewModelFactory.create(
                    LogoHeaderConfiguration(
                        ToolbarBackgroundStyle.Transparent,
                        ToolbarIcon.SizedIcon.Close(),
                        LogoRightButton.SizedIcon(IconResources.share)
                    )
                ) as T
            }
        }
        // ViewModelProvider returns the instance already held in this activity's ViewModelStore
        // when one exists, so the factory's create runs only the first time for that store, for
        // example not again after a configuration change.
        val createdViewModel: ViewModel = checkNotNull(
            ViewModelProvider(this, factory)[LogoHeaderViewModel::class.java]
        ) { "The ViewModel cannot be provided: ${LogoHeaderViewModel::class.java}" }
        // The lazy body runs once per activity instance, so a retained lifecycle-bound view model
        // is registered again on the lifecycle of each recreated activity.
        if (createdViewModel is LifecycleBoundViewModel<*, *>) {
            lifecycle.addObserver(createdViewModel as LifecycleObserver)
        }
        createdViewModel as LogoHeaderViewModel
    }.also { viewModelLazy ->
        // Creates the view model as soon as the activity reaches ON_CREATE
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                // The observer is added while the property is initialized during construction; on
                // ON_CREATE, reading value forces the lazy initializer if nothing has yet, and the
                // observer then removes itself so this happens only once.
                if (event == Lifecycle.Event.ON_CREATE) {
                    viewModelLazy.value
                    lifecycle.removeObserver(this)
                }
            }
        })
    }

    private val viewModel: WinningsViewModel by lazy {
        val factory = object : AbstractSavedStateViewModelFactory(this, intent.extras) {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
                // Passing logoHeaderViewModel here initializes it first if needed, so
                // WinningsViewModel always receives the same header instance the activity holds.
                return viewModelFactory.create(handle, logoHeaderViewModel) as T
            }
        }
        val createdViewModel: ViewModel = checkNotNull(
            ViewModelProvider(this, factory)[WinningsViewModel::class.java]
        ) { "The ViewModel cannot be provided: ${WinningsViewModel::class.java}" }
        if (createdViewModel is LifecycleBoundViewModel<*, *>) {
            lifecycle.addObserver(createdViewModel as LifecycleObserver)
        }
        createdViewModel as WinningsViewModel
    }.also { viewModelLazy ->
        // Creates the view model as soon as the activity reaches ON_CREATE
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    viewModelLazy.value
                    lifecycle.removeObserver(this)
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before any read of viewModel or logoHeaderViewModel, because their factories
        // use these lateinit fields and would throw UninitializedPropertyAccessException; the
        // observeViewEffects call below performs such a read.
        winningsInjector().inject(this)

        setContent {
            TacticsTheme(false) {
                WinningsScreenComponent(viewModel)
            }
        }

        setEdgeToEdgeBars(ColorResIds.systemBarColor)

        viewModel.observeViewEffects(this) { viewEffect ->
            when (viewEffect) {
                WinningsEvent.CloseEvent -> finish()

                is WinningsEvent.OpenShareActivity -> {
                    // The share intent from the view model is wrapped in a chooser with a fixed
                    // title, and any exception from starting it is reported instead of escaping
                    // the effect handler.
                    try {
                        startActivity(
                            Intent.createChooser(
                                viewEffect.intent,
                                resources.getText(WinningsTapTooltipResources.shareChooserTitle)
                            )
                        )
                    } catch (e: Exception) {
                        e.report()
                    }
                }

                WinningsEvent.RetryEvent -> Toast.makeText(
                    this,
                    WinningsTapTooltipResources.retryToastMessage,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Passes this activity along with the intent so the view model can handle the new
        // arguments while the activity stays open.
        viewModel.dispatch(WinningsUiEvent.OnNewIntent(this, intent))
    }

    companion object {
        /**
         * The cash flag is turned into arguments by WinningsViewModel.createArgs and stored as
         * extras, which both view model factories then read back as SavedStateHandle defaults.
         */
        fun createIntent(context: Context, cash: Boolean): Intent {
            return Intent(context, WinningsActivity::class.java).apply {
                putExtras(WinningsViewModel.createArgs(cash).toBundle())
            }
        }
    }
}
