/*
 * Hosts the Compose share screen for a set of bets and turns the share view model's effects into
 * Android actions. createIntent packs bet ids and a BetsTab into extras. onCreate injects the
 * factories, and the two lazy view models are then built through saved-state factories that read
 * those extras, with the share view model receiving the toolbar view model. After each resume,
 * screenshot notifications from the MediaStoreObserver make the share view model load.
 * CapturablePage effects come back through handleViewEffect as messages, deeplinks, share
 * choosers, a toast or finishing the activity.
 */
package com.jaldavex.feature.brisavan.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.Modifier
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.dialog.LocalizedActivity
import basicdialog.showBasicMessage
import app.bets.BetsTab
import colors.ColorResIds
import com.jaldavex.architecture.LifecycleBoundViewModel
import com.jaldavex.architecture.extensions.observeViewEffects
import com.jaldavex.feature.brisavan.ui.component.ShareScreenComponent
import com.jaldavex.tactics.themes.TacticsTheme
import com.jaldavex.toolbar.LogoHeaderConfiguration
import com.jaldavex.toolbar.LogoHeaderViewModel
import com.jaldavex.toolbar.ToolbarBackgroundStyle
import com.jaldavex.toolbar.ToolbarIcon
import com.jaldavex.toolbar.ToolbarViewModel
import app.extensions.ignore
import app.extensions.setEdgeToEdgeBars
import app.brisavan.activityInjector
import io.reactivex.android.schedulers.AndroidSchedulers
import screenshot.MediaStoreObserver
import screenshot.ShareIntentWrapper
import alroza.show
import theme.themeColor

public class ShareActivity : LocalizedActivity() {
    /**
     * Set, like the two factories below, by activityInjector().inject(this) in onCreate; reading
     * any of them earlier throws UninitializedPropertyAccessException.
     */
    public lateinit var screenshotInterceptor: MediaStoreObserver

    public lateinit var viewModelFactory: ShareScreenViewModel.ShareScreenViewModelFactory

    public lateinit var logoHeaderViewModelFactory: LogoHeaderViewModel.LogoHeaderViewModelFactory

    // The view model is built lazily and forced as soon as the activity reaches ON_CREATE.
    private val toolbarViewModelLazy: Lazy<ToolbarViewModel> = lazy {
        val activity = this
        // The intent extras become default arguments of the SavedStateHandle. create ignores key,
        // modelClass and handle, and it returns whatever logoHeaderViewModelFactory builds for a
        // transparent background with a close icon, cast unchecked to T.
        val savedStateFactory = object : AbstractSavedStateViewModelFactory(activity, activity.intent.extras) {
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle
            ): T = logoHeaderViewModelFactory.create(
                LogoHeaderConfiguration(
                    ToolbarBackgroundStyle.Transparent,
                    ToolbarIcon.SizedIcon.Close()
                )
            ) as T
        }
        // ViewModelProvider keeps the instance in this activity's ViewModelStore, so after a
        // configuration change the stored one is returned and the factory is not called again.
        val viewModel = ViewModelProvider(activity, savedStateFactory).get(ToolbarViewModel::class.java)
        checkNotNull(viewModel) { "The ViewModel cannot be provided: ${ToolbarViewModel::class.java}" }
        // The lazy block runs once per activity instance, so a retained view model is registered
        // again on each recreated activity's lifecycle.
        if (viewModel is LifecycleBoundViewModel<*, *>) {
            activity.lifecycle.addObserver(viewModel as LifecycleObserver)
        }
        viewModel
    }.also { viewModelLazy ->
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    viewModelLazy.value
                    lifecycle.removeObserver(this)
                }
            }
        })
    }

    // The view model is built lazily and forced as soon as the activity reaches ON_CREATE.
    private val shareViewModelLazy: Lazy<ShareScreenViewModel> = lazy {
        val activity = this
        val savedStateFactory = object : AbstractSavedStateViewModelFactory(activity, activity.intent.extras) {
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle
            ): T {
                // Reading toolbarViewModel here forces the toolbar view model first, so creating
                // the share view model always creates both. The handle carries the extras written
                // by createIntent.
                return viewModelFactory.createViewModel(handle, toolbarViewModel) as T
            }
        }
        val viewModel = ViewModelProvider(activity, savedStateFactory).get(ShareScreenViewModel::class.java)
        checkNotNull(viewModel) { "The ViewModel cannot be provided: ${ShareScreenViewModel::class.java}" }
        if (viewModel is LifecycleBoundViewModel<*, *>) {
            activity.lifecycle.addObserver(viewModel as LifecycleObserver)
        }
        viewModel
    }.also { viewModelLazy ->
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    viewModelLazy.value
                    lifecycle.removeObserver(this)
                }
            }
        })
    }

    private val toolbarViewModel: ToolbarViewModel
        get() = toolbarViewModelLazy.value

    private val shareViewModel: ShareScreenViewModel
        get() = shareViewModelLazy.value

    override fun onCreate(bundle: Bundle?) {
        setEdgeToEdgeBars(ColorResIds.Background)
        super.onCreate(bundle)
        // Injection has to come before anything reads shareViewModel or toolbarViewModel, because
        // their lazy initializers call the injected lateinit factories.
        activityInjector().inject(this)
        setContent {
            TacticsTheme {
                ShareScreenComponent(
                    shareViewModel,
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(themeColor(MaterialTheme.colors))
                        .windowInsetsPadding(WindowInsets.systemBars)
                )
            }
        }
        // This read forces the share view model during onCreate, before the ON_CREATE observer
        // runs. Effects it sends are passed to handleViewEffect.
        shareViewModel.observeViewEffects(this, onEffectSent = this::handleViewEffect)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // getIntent is not replaced here, so the SavedStateHandle defaults still come from the
        // first intent. The new intent reaches the view model only through this call.
        shareViewModel.onNewIntent(this, intent)
    }

    override fun onResume() {
        super.onResume()
        // The subscription is made again on every resume. Each emission of changes is moved to the
        // main thread and reruns load through triggerLoad.
        screenshotInterceptor
            .changes
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe(this::triggerLoad)
            .ignore()
    }

    private fun handleViewEffect(viewEffect: CapturablePage) {
        // The when has one branch for each CapturablePage case handled here. Only OpenScreen and
        // OpenWebPage start another activity.
        when (viewEffect) {
            is CapturablePage.Default -> {
                showBasicMessage(viewEffect.message)
            }
            is CapturablePage.OpenDeeplink -> {
                show(viewEffect.deeplink)
            }
            is CapturablePage.OpenScreen -> {
                // The view model's ready-made intent is wrapped in a chooser titled with the
                // share_chooser_title string.
                startActivity(
                    Intent.createChooser(
                        viewEffect.intent,
                        resources.getText(R.string.share_chooser_title)
                    )
                )
            }
            is CapturablePage.OpenWebPage -> {
                // Builds a share intent from the effect's title and text and opens a chooser with
                // no title.
                startActivity(
                    Intent.createChooser(
                        ShareIntentWrapper
                            .Builder()
                            .setTitle(viewEffect.title)
                            .setText(viewEffect.text)
                            .build(this)
                            .intent,
                        null
                    )
                )
            }
            CapturablePage.PeriodScoreViewState -> {
                // A short toast with share_error_message is the only feedback here, and the
                // activity stays open.
                Toast
                    .makeText(this, R.string.share_error_message, Toast.LENGTH_SHORT)
                    .show()
            }
            CapturablePage.ShowErrorDialog -> {
                // Closes the screen; no dialog is shown in this branch.
                finish()
            }
        }
    }

    /**
     * The Unit parameter lets this method serve as the subscriber of the changes stream.
     */
    private fun triggerLoad(unit: Unit) {
        shareViewModel.load()
    }

    public companion object {
        public fun createIntent(
            context: Context,
            betIds: List<String>,
            shareType: BetsTab
        ): Intent {
            val intent = Intent(context, ShareActivity::class.java)
            // When a ShareActivity already exists in the task, FLAG_ACTIVITY_CLEAR_TOP removes the
            // activities above it.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // These extras from Arguments.toBundle become the SavedStateHandle defaults that are
            // read when shareViewModel is created.
            intent.putExtras(ShareScreenViewModel.Arguments.toBundle(betIds, shareType))
            return intent
        }
    }
}
