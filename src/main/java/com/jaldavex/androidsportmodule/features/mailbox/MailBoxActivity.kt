package com.jaldavex.androidsportmodule.features.mailbox

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.format.SecureWindowApplier
import com.jaldavex.architecture.extensions.viewModel
import com.jaldavex.toolbar.TitleHeaderConfiguration
import com.jaldavex.toolbar.TitleHeaderViewModel
import com.jaldavex.webview.BaseWebActivity
import deeplink.Deeplink
import deeplink.DeeplinkNavigator
import reg.jaldavex.sport.R
import sportdi.sportComponent
import webview.client.InterceptingWebViewClient
import webview2.InAppWebViewClient
import javax.inject.Inject

/**
 * The account mailbox web page under a title header with a back button. Links in the messages that
 * the app handles as deep links open in the app instead of the web view.
 */
class MailBoxActivity : BaseWebActivity() {

    @Inject lateinit var headerViewModelFactory: TitleHeaderViewModel.TitleHeaderViewModelFactory

    @Inject lateinit var viewModelFactory: MailBoxViewModel.Factory

    @Inject lateinit var deeplinkNavigator: DeeplinkNavigator

    @Inject lateinit var secureDisplayHelper: SecureWindowApplier

    override val webViewModel: MailBoxViewModel by viewModel { viewModelFactory.createViewModel() }

    override val toolbarViewModel: TitleHeaderViewModel by viewModel {
        headerViewModelFactory.create(
            configuration = TitleHeaderConfiguration(
                displayTitle = true,
                title = getString(R.string.mailboxTitle),
                leftButton = TitleHeaderConfiguration.TitleLeftButton.BACK,
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before super.onCreate, which reads both view models.
        sportComponent.inject(this)
        super.onCreate(savedInstanceState)
        secureDisplayHelper.applySecureFlag(this)
    }

    override fun createViewModel(): InAppWebViewClient = InterceptingWebViewClient(
        webViewModel::onLoadEvent,
        ::openInAppLink,
    )

    // True when the deep link navigator took the URL, so the web view does not load it.
    private fun openInAppLink(url: String): Boolean {
        val deeplink = Deeplink(url)
        if (!deeplinkNavigator.isSupported(deeplink)) return false
        deeplinkNavigator.handleDeeplink(this, deeplink)
        return true
    }

    companion object {
        fun createIntent(from: Context): Intent = Intent(from, MailBoxActivity::class.java)
    }
}
