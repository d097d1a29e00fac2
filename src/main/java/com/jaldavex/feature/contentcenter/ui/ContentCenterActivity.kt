/*
 * Hosts the content center screen. After member injection in onCreate, it builds two view models
 * through saved-state factories, renders ContentCenterComponent inside TacticsTheme, and turns
 * navigation events from the content center view model into back presses, activity launches,
 * deeplinks or external URLs. Both view models are lazy and read injected factories, so nothing
 * may touch them before inject() has run; the init observers and onCreate both access them. A view
 * model that is a LifecycleBoundViewModel is also registered as an observer of this activity's
 * lifecycle.
 */
package com.jaldavex.feature.contentcenter.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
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
import com.jaldavex.tactics.themes.TacticsTheme
import com.jaldavex.toolbar.TitleHeaderConfig
import com.jaldavex.toolbar.TitleHeaderConfiguration
import com.jaldavex.toolbar.TitleHeaderViewModel
import deeplink.Deeplink
import deeplink.DeeplinkNavigator
import app.extensions.openUrl
import contentcenter2.contentCenterComponent
import javax.inject.Inject

/**
 * Activity for the content center.
 */
class ContentCenterActivity : LocalizedActivity() {

    @Inject
    lateinit var navigator: ContentCenterNavigator

    @Inject
    lateinit var deeplinkNavigator: DeeplinkNavigator

    @Inject
    lateinit var viewModelFactory: ContentCenterViewModelFactory

    @Inject
    lateinit var titleHeaderViewModelFactory: TitleHeaderViewModel.TitleHeaderViewModelFactory

    /**
     * Created at most once per activity instance. ViewModelProvider keeps the result in the
     * activity's ViewModelStore, so the factory below runs only when no instance of this class is
     * already stored.
     */
    private val viewModel: ContentCenterViewModel by lazy {
        val factory = object : AbstractSavedStateViewModelFactory(this, intent.extras) {
            // Ignores key, modelClass and the SavedStateHandle. Every request returns a new view
            // model from the injected factory, which is why the cast to T is unchecked.
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle
            ): T {
                @Suppress("UNCHECKED_CAST")
                return viewModelFactory.create() as T
            }
        }
        val viewModel = ViewModelProvider(this, factory)[ContentCenterViewModel::class.java]
            ?: throw IllegalStateException("The ViewModel cannot be provided: ${ContentCenterViewModel::class.java}")
        // Registering it delivers this activity's lifecycle events to the view model.
        if (viewModel is LifecycleBoundViewModel<*, *>) {
            lifecycle.addObserver(viewModel)
        }
        viewModel
    }

    private val titleHeaderViewModel: TitleHeaderViewModel by lazy {
        val factory = object : AbstractSavedStateViewModelFactory(this, intent.extras) {
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle
            ): T {
                // The header always shows the content center title from string resources, with a
                // back button on the left.
                @Suppress("UNCHECKED_CAST")
                return titleHeaderViewModelFactory.create(
                    TitleHeaderConfig(
                        displayTitle = true,
                        title = getString(R.string.contentcenter_title),
                        leftButton = TitleHeaderConfiguration.TitleLeftButton.BACK
                    )
                ) as T
            }
        }
        val viewModel = ViewModelProvider(this, factory)[TitleHeaderViewModel::class.java]
            ?: throw IllegalStateException("The ViewModel cannot be provided: ${TitleHeaderViewModel::class.java}")
        if (viewModel is LifecycleBoundViewModel<*, *>) {
            lifecycle.addObserver(viewModel)
        }
        viewModel
    }

    init {
        // Create each view model as soon as the activity reaches ON_CREATE.
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    viewModel
                    // Removing itself after the first ON_CREATE makes this observer fire only
                    // once.
                    lifecycle.removeObserver(this)
                }
            }
        })

        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    titleHeaderViewModel
                    lifecycle.removeObserver(this)
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Fills the lateinit fields. It must come before every read of viewModel below, because
        // the lazy initializers use viewModelFactory and reading an uninitialized lateinit throws.
        contentCenterComponent().inject(this)

        setContent {
            TacticsTheme {
                ContentCenterComponent(viewModel = viewModel)
            }
        }

        // Each navigation event delivered through observeViewEffects is passed to handleUiAction
        // together with this activity.
        viewModel.observeViewEffects(this) { uiEvent -> handleUiAction(this, uiEvent) }
    }

    companion object {
        /**
         * Maps each ContentCenterNavigationEvent to exactly one action, with one branch for each
         * of the four event types handled here. It takes the activity as a parameter because
         * companion code has no activity instance of its own.
         */
        private fun handleUiAction(
            activity: ContentCenterActivity,
            uiEvent: ContentCenterNavigationEvent
        ) {
            when (uiEvent) {
                is ContentCenterNavigationEvent.NavigateBack -> activity.onBackPressedDispatcher.onBackPressed()
                is ContentCenterNavigationEvent.CloseScreen -> activity.navigator.openActivity(
                    activity
                )
                is ContentCenterNavigationEvent.OpenInternalArticle -> activity.deeplinkNavigator.handleDeeplink(
                    activity,
                    Deeplink(uiEvent.uri)
                )
                is ContentCenterNavigationEvent.OpenExternalArticle -> activity.openUrl(uiEvent.url)
            }
        }

        /**
         * The intent carries no extras, so both saved-state factories receive null default
         * arguments.
         */
        fun createIntent(context: Context): Intent = Intent(context, ContentCenterActivity::class.java)
    }
}
