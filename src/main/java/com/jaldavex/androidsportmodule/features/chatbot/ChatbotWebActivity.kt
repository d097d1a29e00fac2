/*
 * Hosts a web page in a WebView and turns events from that page into toolbar title changes or
 * finishing the screen. Dagger injection in onCreate must run before super.onCreate, because both
 * lazy view models read the injected factories and are forced, at the latest, when ON_CREATE is
 * dispatched. Page events arrive on jsInterface.viewEffects, which two coroutines filter by type.
 * A show event records its visible flag in closeVisible, and the close path through handleEffect
 * reads that flag to either call a page function or finish.
 */
package com.jaldavex.androidsportmodule.features.chatbot

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.jaldavex.architecture.LifecycleBoundViewModel
import com.jaldavex.toolbar.TitleHeaderViewModel
import com.jaldavex.toolbar.TitleHeaderConfiguration
import com.jaldavex.webview.BaseWebActivity
import com.jaldavex.webview.ViewEffect
import com.jaldavex.webview.bridge.BridgeAction
import sportdi.sportComponent
import app.extensions.javascriptUrl
import javax.inject.Inject
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import localization.R

/**
 * WebView screen hosting the FAQ chatbot. While the chatbot is shown, closing
 * asks the page to confirm instead of finishing right away.
 */
class ChatbotWebActivity : BaseWebActivity() {

    companion object {
        fun createIntent(context: Context): Intent =
            Intent(context, ChatbotWebActivity::class.java)
    }

    /**
     * Set by sportComponent.inject in onCreate; reading either lateinit factory before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var headerViewModelFactory: TitleHeaderViewModel.TitleHeaderViewModelFactory

    @Inject
    lateinit var viewModelFactory: ChatbotWebViewLoader.ChatbotWebViewLoaderComponent

    /**
     * Mirrors the visible flag of the latest ChatbotShow event and starts false, so a close before
     * any such event finishes directly.
     */
    private var closeVisible = false

    // Created lazily, but forced at ON_CREATE at the latest.
    override val webViewModel: ChatbotWebViewLoader by lazy {
        val extras = intent.extras
        // The key, class and handle are ignored: every request returns a new loader from the
        // injected component.
        val factory = object : AbstractSavedStateViewModelFactory(this@ChatbotWebActivity, extras) {
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle,
            ): T {
                @Suppress("UNCHECKED_CAST")
                return viewModelFactory.create() as T
            }
        }
        val viewModel: ChatbotWebViewLoader? =
            ViewModelProvider(this@ChatbotWebActivity, factory)[ChatbotWebViewLoader::class.java]
        checkNotNull(viewModel) { "The ViewModel cannot be provided: ${ChatbotWebViewLoader::class.java}" }
        // When the loader is lifecycle-bound, it is registered here so it receives this activity's
        // lifecycle events.
        if (viewModel is LifecycleBoundViewModel<*, *>) {
            lifecycle.addObserver(viewModel)
        }
        viewModel
    }.also { viewModelLazy ->
        lifecycle.addObserver(
            object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_CREATE) {
                        // Reading value runs the initializer above; the observer then removes
                        // itself so this happens only once.
                        viewModelLazy.value
                        lifecycle.removeObserver(this)
                    }
                }
            },
        )
    }

    override val toolbarViewModel: TitleHeaderViewModel by lazy {
        val extras = intent.extras
        val factory = object : AbstractSavedStateViewModelFactory(this@ChatbotWebActivity, extras) {
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle,
            ): T {
                // The header starts with the plain chatbot title and a close button on the left;
                // ChatbotShow events swap the title later.
                val configuration = TitleHeaderConfiguration(
                    displayTitle = true,
                    title = getString(R.string.chatbot_title),
                    leftButton = TitleHeaderConfiguration.TitleLeftButton.CLOSE,
                )
                // The provider only ever asks this factory for TitleHeaderViewModel, so the cast holds.
                @Suppress("UNCHECKED_CAST")
                return headerViewModelFactory.create(configuration) as T
            }
        }
        val viewModel: TitleHeaderViewModel? =
            ViewModelProvider(this@ChatbotWebActivity, factory)[TitleHeaderViewModel::class.java]
        checkNotNull(viewModel) { "The ViewModel cannot be provided: ${TitleHeaderViewModel::class.java}" }
        if (viewModel is LifecycleBoundViewModel<*, *>) {
            lifecycle.addObserver(viewModel)
        }
        viewModel
    }.also { viewModelLazy ->
        lifecycle.addObserver(
            object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_CREATE) {
                        viewModelLazy.value
                        lifecycle.removeObserver(this)
                    }
                }
            },
        )
    }

    /**
     * Injection comes before super.onCreate so the lateinit factories are set before anything
     * forces the lazy view models.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        sportComponent.inject(this)
        super.onCreate(savedInstanceState)
        observeEffects()
    }

    private fun observeEffects() {
        lifecycleScope.launch {
            // CREATED keeps collection running while the activity is stopped and cancels it only
            // on destroy, so page events are still handled in the background.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                // A navigate-to-FAQ action from the page closes this screen.
                jsInterface.viewEffects
                    .filterIsInstance<BridgeAction.NavigateToFaqAction>()
                    .collect { finish() }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                jsInterface.viewEffects
                    .filterIsInstance<ChatbotEvent>()
                    .collect { event ->
                        when (event) {
                            is ChatbotEvent.ChatbotShow -> {
                                // For example, visible = true sets the confirmation title and
                                // makes the next close call the page; visible = false restores the
                                // plain title and lets close finish directly.
                                closeVisible = event.visible
                                toolbarViewModel.setTitle(
                                    getString(
                                        if (event.visible) {
                                            R.string.chatbot_close_confirm_title
                                        } else {
                                            R.string.chatbot_title
                                        },
                                    ),
                                )
                            }
                            is ChatbotEvent.ChatbotClose -> finish()
                        }
                    }
            }
        }
    }

    /**
     * While the confirmation is showing, the screen stays open, so finishing is left to a later
     * ChatbotClose or navigate-to-FAQ event.
     */
    private fun closeChatbot() {
        if (closeVisible) {
            webViewModel.evaluateJavascript("faqChatbotConfirmClose()".javascriptUrl)
        } else {
            finish()
        }
    }

    /**
     * Only ViewEffect.Close is intercepted; all other effects keep the base class handling.
     */
    override fun handleEffect(effect: ViewEffect) {
        if (effect == ViewEffect.Close) {
            closeChatbot()
        } else {
            super.handleEffect(effect)
        }
    }
}
