/*
 * Shows a web page inside the base web activity, with dependencies injected before the base
 * creation logic runs. URLs the view model reports as FAQ links go to the deeplink navigator when
 * it supports them. Other page load events reach the view model through the web client built here.
 * The toolbar is chosen once, from the launch extras, and companion builders pack view model
 * arguments into the launch intent.
 */
package com.jaldavex.androidsportmodule.features.publicwebpage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.jaldavex.architecture.extensions.viewModel
import com.jaldavex.toolbar.TitleHeaderViewModel
import com.jaldavex.toolbar.MainHeaderViewModel
import com.jaldavex.toolbar.ToolbarBase
import com.jaldavex.webview.BaseWebActivity
import deeplink.Deeplink
import deeplink.DeeplinkNavigator
import app.extensions.toBundle
import webview.client.InterceptingWebViewClient
import javax.inject.Inject
import sportdi.sportComponent
import webview2.InAppWebViewClient
import webview3.WebUrl

class PublicWebPageActivity : BaseWebActivity() {

    /**
     * Built lazily through the injected factory, so it can only be read after injection has run.
     */
    override val webViewModel: WebPageViewModel by viewModel {
        publicWebPageViewModelFactory.createViewModel(it)
    }

    /**
     * The header behind it is resolved lazily, so every call returns the same instance.
     */
    override val toolbarViewModel: ToolbarBase<*, *>
        get() = titleHeader

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must precede super.onCreate so the lateinit factories are set before the base activity
        // can reach the lazy view models; reading them earlier would throw.
        sportComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    @Inject
    lateinit var publicWebPageViewModelFactory: WebPageViewModel.WebPageViewModelFactory

    @Inject
    lateinit var mainHeaderViewModelFactory: MainHeaderViewModel.MainHeaderViewModelFactory

    @Inject
    lateinit var titleHeaderViewModelFactory: TitleHeaderViewModel.TitleHeaderViewModelFactory

    @Inject
    lateinit var deeplinkNavigator: DeeplinkNavigator

    // Hands links the navigator can handle over to it instead of loading them in the web view.
    private fun checkInterceptUniversalLinks(url: String): Boolean =
        if (webViewModel.isFaqUrl(url)) {
            val deeplink = Deeplink(url)
            // A FAQ URL the navigator does not support returns false, so the web view loads it
            // normally.
            if (deeplinkNavigator.isSupported(deeplink)) {
                deeplinkNavigator.handleDeeplink(this, deeplink)
                // True tells the web client that the link was handled here.
                true
            } else {
                false
            }
        } else {
            false
        }


    // A header title in the extras selects the title header, otherwise the main header is shown.
    private val titleHeader: ToolbarBase<*, *> by lazy {
        when (intent.getStringExtra(ARGUMENT_HEADER_TITLE)) {
            null -> viewModel<MainHeaderViewModel> {
                mainHeaderViewModelFactory.create(webViewModel.getToolbarConfig())
            }.value
            else -> viewModel<TitleHeaderViewModel> {
                titleHeaderViewModelFactory.create(webViewModel.getHeaderConfig())
            }.value
        }
    }

    /**
     * Load events go to the view model, and each URL is offered to checkInterceptUniversalLinks
     * first.
     */
    override fun createViewModel(): InAppWebViewClient = InterceptingWebViewClient(
        webViewModel::onLoadEvent,
        ::checkInterceptUniversalLinks
    )

    companion object {
        private const val ARGUMENT_HEADER_TITLE: String = "headerTitle"

        fun createIntent(
            context: Context,
            rawUrl: String? = null,
            useWhiteLabelApiDomain: Boolean = true
        ): Intent {
            val launchIntent = Intent(context, PublicWebPageActivity::class.java)
            // Only the raw URL, which may be null, is passed; the WebUrl and the header title stay
            // null.
            val arguments = WebPageViewModel.buildArgs(
                null,
                rawUrl,
                useWhiteLabelApiDomain,
                null
            )

            launchIntent.putExtras(arguments.toBundle())

            return launchIntent
        }

        fun createIntentFromRequest(
            context: Context,
            url: WebUrl,
            useWhiteLabelApiDomain: Boolean = true,
            headerTitle: String? = null
        ): Intent {
            val launchIntent = Intent(context, PublicWebPageActivity::class.java)

            // The reverse of createIntent: the WebUrl and header title are passed and the raw URL
            // is left null.
            val arguments = WebPageViewModel.buildArgs(
                url,
                null,
                useWhiteLabelApiDomain,
                headerTitle
            )

            launchIntent.putExtras(arguments.toBundle())

            return launchIntent
        }
    }
}
