/*
 * Hosts the registration web view as an abstract activity. It hands the injected
 * registerWebViewModel to the base class as its view model and calls addSecureFlag right after the
 * base onCreate. It also finishes itself once an attached deposit dialog reports that the deposit
 * is done.
 */
package com.jaldavex.register.deprecated

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.jaldavex.androidsportmodule.core.webview.AbstractSportWebViewModel
import com.jaldavex.androidsportmodule.core.webview.SportBaseWebActivity
import com.jaldavex.androidsportmodule.features.deposit.DepositDialogDelegate
import com.jaldavex.androidsportmodule.features.deposit.DepositListener
import javax.inject.Inject

internal abstract class RegisterWebActivity : SportBaseWebActivity(), DepositListener {

    @Inject
    protected lateinit var registerWebViewModel: RegisterWebViewModel

    private var secure = false
    override fun shouldOverrideNavigation(): Boolean = secure
    /**
     * The lazy delegate waits to read the lateinit field until viewModel is first used. Injection
     * must therefore have run before the base class asks for it, or the read throws
     * UninitializedPropertyAccessException.
     */
    override val viewModel: AbstractSportWebViewModel by lazy { registerWebViewModel }

    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)

        when (fragment) {
            is DepositDialogDelegate -> {
                // Registering this activity as the listener is how onDepositFinished below gets
                // called. Fragments of any other type are ignored.
                fragment.setDepositListener(this)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addSecureFlag()
    }

    override fun onDepositFinished() = finish()
}
