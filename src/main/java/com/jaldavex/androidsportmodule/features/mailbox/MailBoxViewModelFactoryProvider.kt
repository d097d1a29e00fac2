/*
 * Bridges a MailboxWebViewFactory into MailBoxViewModel.Factory. create wraps one adapter in a
 * Dagger InstanceFactory, so every get on that provider returns the same adapter.
 */
package com.jaldavex.androidsportmodule.features.mailbox

import app.mailbox.webview.MailboxWebViewFactory
import dagger.internal.InstanceFactory
import dagger.internal.Provider

/**
 * Adapts a MailboxWebViewFactory to MailBoxViewModel.Factory by forwarding every createViewModel
 * call.
 */
class MailBoxViewModelFactoryProvider(
    private val delegateFactory: MailboxWebViewFactory
) : MailBoxViewModel.Factory {

    /**
     * Returns whatever the delegate builds on each call, with no caching here.
     */
    override fun createViewModel(): MailBoxViewModel = delegateFactory.createMailboxWebView()

    companion object {
        @JvmStatic
        fun create(delegateFactory: MailboxWebViewFactory): Provider<MailBoxViewModel.Factory> =
            InstanceFactory.create(MailBoxViewModelFactoryProvider(delegateFactory))
    }
}
