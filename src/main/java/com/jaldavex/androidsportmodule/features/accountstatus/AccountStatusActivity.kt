/*
 * Hosts the account-status web screen. Injection supplies the view model that the inherited web
 * activity uses. The window is marked secure on creation, and each resume reports a screen view to
 * analytics.
 */
package com.jaldavex.androidsportmodule.features.accountstatus

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.jaldavex.androidsportmodule.core.webview.AbstractSportWebViewModel
import javax.inject.Inject

class AccountStatusActivity : BaseAccountStatusActivity() {

    @Inject
    lateinit var accountStatusViewModel: AccountStatusViewModel

    /**
     * Lazy defers reading the lateinit field until first use, because Kotlin throws if it is read
     * before injection has set it.
     */
    override val viewModel: AbstractSportWebViewModel by lazy {
        accountStatusViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addSecureFlag()
    }

    override fun injectDependencies() {
        sportInjector.inject(this)
    }

    override fun onResume() {
        super.onResume()
        mAnalyticsManager.trackScreen("MyAccount/Status")
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, AccountStatusActivity::class.java)
        }
    }
}
