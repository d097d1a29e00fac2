/*
 * Shows a deposit web page inside a sport web activity, connecting its fragments and dialogs back
 * to it and finishing with RESULT_OK when the deposit finishes or is closed. The view model is
 * built lazily from an optional "redirectUrl" extra that createIntent adds, and is refreshed on
 * every resume. A named lock is taken in onStart and released in onStop, so it covers the time the
 * activity is started. The session read when the activity object is created is compared on each
 * resume, and any change is only logged.
 */
package com.jaldavex.androidsportmodule.features.deposit

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.jaldavex.androidsportmodule.core.webview.AbstractSportWebViewModel
import com.jaldavex.androidsportmodule.core.webview.SportBaseWebActivity
import com.jaldavex.androidusermodule.android.message.MessageDialog
import com.jaldavex.sdk.navigation.LockManager
import shared.core.missions.manager.MissionManager
import shared.core.navigation.routing.Navigator
import shared.core.session.data.provider.SessionProvider
import shared.core.session.model.Session
import javax.inject.Inject

class DepositActivity : SportBaseWebActivity(), DepositActivityView,
    DepositListener, DepositNavigationListener, DepositFinishListener {

    @Inject lateinit var sessionManager: Navigator
    @Inject lateinit var depositViewModelProvider: DepositViewModel.DepositViewModelFactory
    @Inject lateinit var lockManager: LockManager
    @Inject lateinit var eventTracker: MissionManager

    /**
     * Built on first access, which reads the intent extra; the factory gets null when no URL was
     * passed.
     */
    private val depositViewModel: DepositViewModel by lazy {
        depositViewModelProvider.create(redirectUrl)
    }
    private val redirectUrl: String? by lazy { intent.getStringExtra("redirectUrl") }
    private var hasBackNavigation = false
    private var isSecureLayout = false

    private var lastSession: Session = SessionProvider.current()

    override fun getViewModel(): AbstractSportWebViewModel = depositViewModel

    override fun shouldOverrideNavigation() = hasBackNavigation

    override fun injectDependencies() = getSportInjector().inject(this)

    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)
        when {
            // onAttachFragment also runs for fragments restored after recreation, so they are
            // connected to this activity again.
            fragment is DepositFragmentDelegate -> fragment.attachTo(this)
            fragment is DepositDialogDelegate -> fragment.attachTo(this)
            // Dismissing this dialog calls finish directly rather than closeActivity, so no
            // RESULT_OK is set.
            fragment is MessageDialog && fragment.tag == "DepositFailureDialogTag" ->
                fragment.setOnDismiss(this::finish)
            fragment is DepositResultFragment -> fragment.attachTo(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addSecureFlag()
    }

    override fun onResume() {
        super.onResume()
        depositViewModel.refresh()
        // Reports a session change that happened while the deposit page was open
        if (SessionProvider.current() != lastSession) {
            // lastSession is never reassigned, so each later resume compares against the same
            // starting session.
            timber.log.Timber.e(DepositSessionChangedException(lastSession, SessionProvider.current()))
        }
    }

    override fun onStart() {
        super.onStart()
        // The subscription is tied to the activity lifecycle through bindToLifecycle.
        lockManager.lock("DepositActivityLock").compose(bindToLifecycle()).subscribe()
    }

    override fun onStop() {
        // Released before super.onStop, matching the lock taken after super.onStart.
        lockManager.unlock("DepositActivityLock", false)
        super.onStop()
    }

    override fun onDepositStarted() {
    }

    override fun onDepositFinished() {
        closeActivity()
    }

    override fun onDepositClosed() {
        closeActivity()
    }

    override fun isJsEnabled() = isSecureLayout

    override fun closeActivity() {
        // The result must be set before finish so the caller receives it.
        setResult(Activity.RESULT_OK)
        finish()
    }

    class DepositSessionChangedException(oldSession: Session, newSession: Session) :
        Exception("Deposit page auto closed: $oldSession -> $newSession")

    companion object {

        fun createIntent(context: Context, redirectUrl: String? = null) = Intent(context, DepositActivity::class.java).apply {
            // Without a URL the extra is left out, so getStringExtra returns null.
            redirectUrl?.let { putExtra("redirectUrl", redirectUrl) }
        }
    }
}
