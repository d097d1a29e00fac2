/*
 * Shows an in-app message screen in Compose and turns the view model's effects into either
 * finishing the activity or opening a deeplink. Two view models are built lazily through
 * saved-state factories. Each one is also forced by a one-shot ON_CREATE observer and bound to the
 * activity lifecycle. Both lazies read lateinit fields, so injection in onCreate must come before
 * either is first read.
 */
package com.jaldavex.inappmessage.ui.birthday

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
import app.dialog.LocalizedActivity
import app.inappmessage3.getMissionInjector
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
import javax.inject.Inject

class JalveDexActivity : LocalizedActivity() {
    @Inject
    lateinit var viewModelFactory: JalveDexViewModel.ViewModelFactory

    // Created lazily, but forced as soon as the activity reaches ON_CREATE
    private val viewModel: JalveDexViewModel by lazy {
        // The handle passed to the injected factory is seeded from the intent extras, and the
        // provider restores it when the activity is recreated.
        val factory = object : AbstractSavedStateViewModelFactory(this, intent.extras) {
            // modelClass is ignored, so this cast only holds because get is called with
            // JalveDexViewModel.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle
            ): T = viewModelFactory.create(handle) as T
        }
        // ViewModelProvider returns the model already held in this activity's store, for example
        // after rotation, so the factory runs only when none is stored.
        val model = checkNotNull(ViewModelProvider(this, factory).get(JalveDexViewModel::class.java)) {
            "The ViewModel cannot be provided: ${JalveDexViewModel::class.java}"
        }
        // A retained model is added again as an observer to each new activity's lifecycle, so it
        // follows the current instance.
        if (model is LifecycleBoundViewModel<*, *>) {
            lifecycle.addObserver(model as LifecycleObserver)
        }
        model
    }.also { viewModelLazy ->
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    // Reading value runs the initializer. The observer then removes itself, so
                    // this forcing happens once.
                    viewModelLazy.value
                    lifecycle.removeObserver(this)
                }
            }
        })
    }

    @Inject
    lateinit var titleHeaderViewModelFactory: LogoHeaderViewModel.LogoHeaderViewModelFactory

    // Created lazily, but forced as soon as the activity reaches ON_CREATE
    private val titleHeaderViewModel: LogoHeaderViewModel by lazy {
        // The saved-state handle is not used here. The header always gets a transparent background
        // and a Close icon as its left button.
        val factory = object : AbstractSavedStateViewModelFactory(this, intent.extras) {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle
            ): T = titleHeaderViewModelFactory.create(
                LogoHeaderConfiguration(
                    type = ToolbarBackgroundStyle.Transparent,
                    leftButton = ToolbarIcon.SizedIcon.Close()
                ),
            ) as T
        }
        val model = checkNotNull(ViewModelProvider(this, factory).get(LogoHeaderViewModel::class.java)) {
            "The ViewModel cannot be provided: ${LogoHeaderViewModel::class.java}"
        }
        if (model is LifecycleBoundViewModel<*, *>) {
            lifecycle.addObserver(model as LifecycleObserver)
        }
        model
    }.also { titleHeaderViewModelLazy ->
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    // Nothing else in this class reads titleHeaderViewModel, so this observer is
                    // what creates it and registers it with the lifecycle.
                    titleHeaderViewModelLazy.value
                    lifecycle.removeObserver(this)
                }
            }
        })
    }

    @Inject
    lateinit var deeplinkNavigator: DeeplinkNavigator

    override fun onCreate(savedInstanceState: Bundle?) {
        // Both the status and navigation bars are made transparent with the dark style before
        // super.onCreate runs.
        enableEdgeToEdge(SystemBarStyle.dark(Color.TRANSPARENT), SystemBarStyle.dark(Color.TRANSPARENT))
        super.onCreate(savedInstanceState)
        // This call has to come before the first read of viewModel below. Otherwise the lazy
        // initializer dereferences an unset lateinit factory and throws
        // UninitializedPropertyAccessException.
        getMissionInjector().injectBirthday(this)
        setContent {
            TacticsTheme {
                JalveDexComponent(viewModel = viewModel)
            }
        }

        // Close finishes the activity. GoToDeeplink passes the deeplink to the navigator, with the
        // effect's source name under the "source" key.
        viewModel.observeViewEffects(this) { uiEffect ->
            when (uiEffect) {
                GenericEffect.Close -> finish()
                is GenericEffect.GoToDeeplink -> deeplinkNavigator.handleDeeplink(
                    this,
                    Deeplink(uiEffect.deeplink, mapOf("source" to uiEffect.sourceName)),
                )
            }
        }
    }

    companion object {
        /**
         * The message is put into the intent by a helper on JalveDexViewModel's companion. Both
         * view models' handles are seeded from this intent's extras.
         */
        fun createIntent(
            context: Context,
            inAppMessage: InAppMessage
        ): Intent =
            Intent(context, JalveDexActivity::class.java)
                .also { intent ->
                    JalveDexViewModel.Companion.putInAppMessage(intent, inAppMessage)
                }
    }
}
