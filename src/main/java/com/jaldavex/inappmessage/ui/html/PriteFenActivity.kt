/*
 * Hosts an in-app message as a web page with a call-to-action button and a close button. Injection
 * sets the factory and navigator during onCreate, and the view model is built lazily once
 * ON_CREATE fires, from a SavedStateHandle seeded with the intent extras. Each resume configures
 * the WebView and subscribes to view states and effects. States drive the page URL, the CTA button
 * and the error modal, and effects either open a deeplink or finish the activity. Button taps and
 * the modal's dismiss go back to the view model, which picks the next state or effect.
 */
package com.jaldavex.inappmessage.ui.html

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.dialog.LocalizedActivity
import bindings.WebButtonLayoutBinding
import com.jaldavex.architecture.LifecycleBoundViewModel
import com.jaldavex.architecture.extensions.observeViewEffects
import com.jaldavex.architecture.extensions.observeViewStates
import com.jaldavex.inappmessage.model.InAppMessage
import com.jaldavex.inappmessage.ui.html.ButtonsViewStateConverter.Acknowledge
import com.jaldavex.inappmessage.ui.html.ButtonsViewStateConverter.Back
import com.jaldavex.tactics.themes.TacticsTheme
import deeplink.Deeplink
import deeplink.DeeplinkNavigator
import app.extensions.setVisible
import app.ui.error.ErrorModal
import pritefen.PriteFenViewState
import app.inappmessage3.getMissionInjector
import javax.inject.Inject

class PriteFenActivity : LocalizedActivity() {

    @Inject
    lateinit var viewModelFactory: PriteFenViewModel.Factory

    @Inject
    lateinit var deeplinkNavigator: DeeplinkNavigator

    /**
     * Passing intent.extras as the default args seeds the SavedStateHandle with the message extra
     * that createIntent stored. Because the model is a LifecycleBoundViewModel, it is also added
     * as an observer of this activity's lifecycle.
     */
    private val viewModel by lazy {
        (ViewModelProvider(this, object : AbstractSavedStateViewModelFactory(this, intent.extras) {
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle
            ): T {
                return viewModelFactory.create(handle) as T
            }
        }).get(PriteFenViewModel::class.java)
            ?: throw IllegalStateException("The ViewModel cannot be provided: ${PriteFenViewModel::class.java}"))
            .also { if (it is LifecycleBoundViewModel<*, *>) lifecycle.addObserver(it) }
    }

    /**
     * Inflated on first access, which is the setContentView call in onCreate.
     */
    private val binding by lazy { WebButtonLayoutBinding.inflate(layoutInflater) }

    init {
        // Creates the view model as soon as the activity is created.
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                // ON_CREATE is dispatched after onCreate returns, so the injection call there has
                // already set viewModelFactory when the lazy block runs. Reading viewModel any
                // earlier would hit an uninitialized lateinit.
                if (event == Lifecycle.Event.ON_CREATE) {
                    viewModel
                    // Only the first ON_CREATE matters, so the observer removes itself.
                    lifecycle.removeObserver(this)
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Fills both lateinit fields and must run before anything reads viewModel or
        // deeplinkNavigator.
        getMissionInjector().injectHtml(this)
    }

    override fun onResume() {
        super.onResume()

        // Keeps every navigation inside the web view.
        binding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                return false
            }
        }

        binding.webView.settings.javaScriptEnabled = true

        viewModel.observeViewStates(this) { state -> bindState(state) }
        viewModel.observeViewEffects(this) { effect -> handleEffect(effect) }

        // button2 is the call-to-action and button is close, and both only forward the tap to the
        // view model.
        binding.button2.onClick = { viewModel.onCtaClicked() }
        binding.button.onClick = { viewModel.onCloseClicked() }
    }

    private fun bindState(state: PriteFenViewState) {
        with(state) {
            // url stays null until the auth token arrives, so no page loads before then. Every
            // state that carries a url calls loadUrl with it.
            url?.let { binding.webView.loadUrl(it) }
            binding.button2.setVisible(state.isCtaVisible)
            cta?.let { binding.button2.setText(it) }

            binding.composeView.setContent {
                TacticsTheme {
                    // The modal's dismiss emits Back, so it closes the whole activity.
                    if (state.isErrorModalVisible) ErrorModal { viewModel.dismiss() }
                }
            }
        }
    }

    private fun handleEffect(effect: ButtonsViewStateConverter) {
        // Acknowledge opens the resolved deeplink through the navigator, and Back finishes this
        // activity.
        when (effect) {
            is Acknowledge -> deeplinkNavigator.handleDeeplink(this, Deeplink(effect.deeplink))
            Back -> finish()
        }
    }

    companion object {
        /**
         * Throws IllegalStateException unless the message has an PriteFenTemplate.
         */
        fun createIntent(context: Context, inAppMessage: InAppMessage): Intent {
            return Intent(context, PriteFenActivity::class.java).apply {
                PriteFenViewModel.putInAppMessage(this, inAppMessage)
            }
        }
    }
}
