/*
 * Hosts the CyroVanPT fullscreen in-app message. The Intent built by createIntent carries the
 * message, and the activity's extras seed the SavedStateHandle given to both view model factories.
 * Each view model is created lazily through ViewModelProvider, added as a lifecycle observer when
 * it is a LifecycleBoundViewModel, and forced at ON_CREATE. onCreate injects before
 * super.onCreate, sets the Compose content and routes GenericEffect values either to the deeplink
 * navigator or to finish.
 */
package com.jaldavex.inappmessage.ui.welcomeofferpt

import android.content.Context
import android.content.Intent
import android.graphics.Color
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
import com.jaldavex.architecture.LifecycleBoundViewModel
import com.jaldavex.architecture.extensions.observeViewEffects
import com.jaldavex.inappmessage.model.InAppMessage
import com.jaldavex.inappmessage.ui.generic.GenericEffect
import com.jaldavex.tactics.themes.TacticsTheme
import com.jaldavex.toolbar.LogoHeaderConfiguration
import com.jaldavex.toolbar.LogoHeaderViewModel
import com.jaldavex.toolbar.ToolbarBackgroundStyle
import com.jaldavex.toolbar.ToolbarIcon
import deeplink.Deeplink
import deeplink.DeeplinkNavigator
import app.dialog.LocalizedActivity
import app.inappmessage3.getMissionInjector
import javax.inject.Inject

class CyroVanPTFullscreenActivity : LocalizedActivity() {

    @Inject
    lateinit var viewModelFactory: CyroVanPTFullscreenViewModel.CyroVanPTFullscreenViewModelAssistedFactory

    @Inject
    lateinit var deeplinkNavigator: DeeplinkNavigator

    @Inject
    lateinit var titleHeaderViewModelFactory: LogoHeaderViewModel.LogoHeaderViewModelFactory

    /**
     * The view model is lazy so that it is built only after injection has set viewModelFactory.
     * ViewModelProvider keeps one retained instance across configuration changes, while this lazy
     * block runs once per activity instance.
     */
    private val viewModel: CyroVanPTFullscreenViewModel by lazy {
        val factory = object :
            AbstractSavedStateViewModelFactory(this, intent.extras) {
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle,
            ): T {
                // Unchecked cast: this factory is only asked for
                // CyroVanPTFullscreenViewModel.
                return viewModelFactory.create(handle) as T
            }
        }
        val viewModel: ViewModel = checkNotNull(
            ViewModelProvider(this, factory)[CyroVanPTFullscreenViewModel::class.java],
        ) { "The ViewModel cannot be provided: ${CyroVanPTFullscreenViewModel::class.java}" }
        // Only lifecycle-bound view models get the activity lifecycle. Each new activity instance
        // registers the retained view model again.
        if (viewModel is LifecycleBoundViewModel<*, *>) {
            lifecycle.addObserver(viewModel as LifecycleObserver)
        }
        viewModel as CyroVanPTFullscreenViewModel
    }.also { lazyViewModel ->
        // Creates the view model as soon as the activity reaches ON_CREATE.
        lifecycle.addObserver(object : LifecycleEventObserver {
            // This is a one-shot observer. Reading value at ON_CREATE builds the view model if
            // nothing has done so yet, then the observer removes itself so later events do
            // nothing.
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    lazyViewModel.value
                    lifecycle.removeObserver(this)
                }
            }
        })
    }

    /**
     * This follows the same pattern as viewModel, but the handle is unused. The header always gets
     * a transparent background and a close icon on the left.
     */
    private val titleHeaderViewModel: LogoHeaderViewModel by lazy {
        val factory = object : AbstractSavedStateViewModelFactory(this, intent.extras) {
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle,
            ): T {
                return titleHeaderViewModelFactory.create(
                    LogoHeaderConfiguration(
                        type = ToolbarBackgroundStyle.Transparent,
                        leftButton = ToolbarIcon.SizedIcon.Close(),
                    ),
                ) as T
            }
        }
        val titleHeaderViewModel: ViewModel = checkNotNull(
            ViewModelProvider(this, factory)[LogoHeaderViewModel::class.java],
        ) { "The ViewModel cannot be provided: ${LogoHeaderViewModel::class.java}" }
        if (titleHeaderViewModel is LifecycleBoundViewModel<*, *>) {
            lifecycle.addObserver(titleHeaderViewModel as LifecycleObserver)
        }
        titleHeaderViewModel as LogoHeaderViewModel
    }.also { lazyTitleHeaderViewModel ->
        // Creates the view model as soon as the activity reaches ON_CREATE.
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    lazyTitleHeaderViewModel.value
                    lifecycle.removeObserver(this)
                }
            }
        })
    }

    /**
     * Edge-to-edge mode with transparent, dark-style system bars is set before super.onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.dark(Color.TRANSPARENT),
            navigationBarStyle = SystemBarStyle.dark(Color.TRANSPARENT),
        )
        // Injection must come before any view model access, because both lazy factories read
        // lateinit fields that throw UninitializedPropertyAccessException until they are set.
        getMissionInjector().injectCyroVanPT(this)
        super.onCreate(savedInstanceState)

        setContent {
            TacticsTheme {
                CyroVanPTFullscreenComponent(viewModel)
            }
        }

        viewModel.observeViewEffects(this) {
            handleEffect(it)
        }
    }

    /**
     * GoToDeeplink navigates with the effect's sourceName in the payload under "source". Close
     * finishes the activity.
     */
    private fun handleEffect(effect: GenericEffect) {
        when (effect) {
            is GenericEffect.GoToDeeplink -> deeplinkNavigator.handleDeeplink(
                this,
                Deeplink(
                    uriString = effect.deeplink,
                    payload = mapOf("source" to effect.sourceName),
                ),
            )

            is GenericEffect.Close -> finish()
        }
    }

    companion object {
        /**
         * Packing the message is left to CyroVanPTFullscreenViewModel.putInAppMessageExtra, and
         * these extras later seed the factories' SavedStateHandle.
         */
        fun createIntent(context: Context, inAppMessage: InAppMessage): Intent {
            return Intent(context, CyroVanPTFullscreenActivity::class.java).also {
                CyroVanPTFullscreenViewModel.putInAppMessageExtra(it, inAppMessage)
            }
        }
    }
}
