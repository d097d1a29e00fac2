/*
 * Hosts a fullscreen in-app message. After injection it renders GenericFullscreenComponent with
 * the screen view model, and turns that view model's effects into finish() or a deeplink
 * navigation. Both view models are created lazily through saved-state factories seeded from the
 * intent extras, and a one-shot ON_CREATE observer also forces each one into existence. The
 * toolbar view model is built from the screen view model's toolbarState, so creating it always
 * creates the screen view model first. createIntent packs the message into the intent, and the
 * screen view model later reads it from there.
 */
package com.jaldavex.inappmessage.ui.generic

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.material.MaterialTheme
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.dialog.LocalizedActivity
import com.jaldavex.architecture.LifecycleBoundViewModel
import com.jaldavex.architecture.extensions.observeViewEffects
import com.jaldavex.inappmessage.model.InAppMessage
import com.jaldavex.toolbar.LogoHeaderConfiguration
import com.jaldavex.toolbar.ToolbarBackgroundStyle
import com.jaldavex.toolbar.ToolbarIcon
import com.jaldavex.toolbar.LogoHeaderViewModel
import deeplink.Deeplink
import deeplink.DeeplinkNavigator
import app.inappmessage3.getMissionInjector
import javax.inject.Inject

/**
 * Fullscreen screen showing an in-app message.
 */
internal class GenericFullscreenActivity : LocalizedActivity() {

    /**
     * Set by getMissionInjector().injectGeneric in onCreate. It is lateinit, so reading it before
     * then throws.
     */
    @Inject
    lateinit var viewModelFactory: GenericFullscreenViewModel.GenericFullscreenViewModelFactory

    @Inject
    lateinit var deeplinkNavigator: DeeplinkNavigator

    @Inject
    lateinit var titleHeaderViewModelFactory: LogoHeaderViewModel.LogoHeaderViewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate, with colour 0 (transparent) as the dark scrim for both the
        // status bar and the navigation bar.
        enableEdgeToEdge(SystemBarStyle.dark(0), SystemBarStyle.dark(0))
        super.onCreate(savedInstanceState)

        // Must come before setContent and observeViewEffects, because both read the lazy
        // viewModel, whose factory uses the injected viewModelFactory.
        getMissionInjector().injectGeneric(this)

        setContent {
            MaterialTheme {
                GenericFullscreenComponent(viewModel)
            }
        }
        viewModel.observeViewEffects(this) { effect ->
            when (effect) {
                GenericEffect.Close -> finish()
                is GenericEffect.GoToDeeplink -> {
                    // The effect's sourceName is passed as the "source" parameter of the deeplink.
                    deeplinkNavigator.handleDeeplink(
                        this, Deeplink(
                            effect.deeplink,
                            mapOf(
                                "source" to effect.sourceName,
                            )
                        )
                    )
                }
            }
        }
    }

    /**
     * Created on first access, which happens from the ON_CREATE observer below. Reading
     * viewModel.toolbarState inside the factory also creates the screen view model if it does not
     * exist yet.
     */
    private val titleHeaderViewModel: LogoHeaderViewModel by lazy {
        // The intent extras become the defaults of the SavedStateHandle. This factory ignores the
        // handle.
        object : AbstractSavedStateViewModelFactory(this, intent.extras) {
            /**
             * The unchecked cast holds because only LogoHeaderViewModel is ever requested from this
             * factory.
             */
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle
            ): T =
                titleHeaderViewModelFactory.create(
                    LogoHeaderConfiguration(
                        ToolbarBackgroundStyle.Transparent,
                        ToolbarIcon.SizedIcon.Close(),
                        viewModel.toolbarState
                    )
                ) as T
        }.let {
            // checkNotNull turns an unexpected null from get into an IllegalStateException with
            // the message below.
            checkNotNull(ViewModelProvider(this, it).get(LogoHeaderViewModel::class.java)) {
                "The ViewModel cannot be provided: ${LogoHeaderViewModel::class.java}"
            }.apply {
                // A lifecycle-bound view model is added as an observer of this activity's
                // lifecycle so it receives its events. Each new activity instance registers the
                // retained view model again.
                when (this) {
                    is LifecycleBoundViewModel<*, *> -> {
                        lifecycle.addObserver(this)
                    }
                }
            }
        }
    }

    /**
     * Registered during construction, before onCreate runs. The observer removes itself after the
     * first ON_CREATE, so the touch happens only once.
     */
    init {
        // Creates the toolbar view model once the activity is created
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    titleHeaderViewModel
                    lifecycle.removeObserver(this)
                }
            }
        })
    }

    private val viewModel: GenericFullscreenViewModel by lazy {
        object : AbstractSavedStateViewModelFactory(this, intent.extras) {
            /**
             * The unchecked cast holds only while GenericFullscreenViewModel is the sole class
             * requested from this factory.
             */
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle
            ): T = viewModelFactory.create(handle) as T
        }.let {
            checkNotNull(
                ViewModelProvider(this, it).get(
                    GenericFullscreenViewModel::class.java
                )
            ) {
                "The ViewModel cannot be provided: ${GenericFullscreenViewModel::class.java}"
            }.apply {
                when (this) {
                    is LifecycleBoundViewModel<*, *> -> {
                        lifecycle.addObserver(this)
                    }
                }
            }
        }
    }

    /**
     * If onCreate has already read viewModel for observeViewEffects, this touch does nothing more
     * than confirm it exists.
     */
    init {
        // Creates the screen view model once the activity is created
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    viewModel
                    lifecycle.removeObserver(this)
                }
            }
        })
    }

    companion object {
        fun createIntent(
            context: Context,
            inAppMessage: InAppMessage
        ): Intent = Intent(
            context,
            GenericFullscreenActivity::class.java
        ).apply {
            // The message travels as an intent extra. The saved-state factories above copy the
            // extras into the SavedStateHandle the view model reads.
            GenericFullscreenViewModel.putMessageExtra(this, inAppMessage)
        }
    }
}
