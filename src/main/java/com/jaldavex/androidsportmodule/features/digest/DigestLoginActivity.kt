/*
 * Shows a login digest screen: a list of rows, plus a submit button whose enabled and loading
 * state follow the view model's state stream. The view model is built lazily from an injected
 * factory, so injectDependencies must run before its first use. It gets two callbacks into this
 * activity: one reads the limits entered in the limits row, the other opens the terms web view.
 * All three streams are observed on the main thread and bound to the lifecycle. Each resume
 * re-runs the view model's constraint checks.
 */
package com.jaldavex.androidsportmodule.features.digest

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.jaldavex.account.LoginManager
import com.jaldavex.androidsportmodule.core.JaldavexSportActivity
import com.jaldavex.androidsportmodule.features.digest.row.DigestRow
import com.jaldavex.androidsportmodule.features.digest.viewholder.DigestRowViewHolder
import com.jaldavex.androidusermodule.core.model.webview.WebViewUrlEnum
import com.jaldavex.common.error.ErrorReporter
import com.jaldavex.common.ui.StatusBarHelper
import com.jaldavex.login.model.DigestItem
import com.jaldavex.sport.R
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_digest_login.*

class DigestLoginActivity : JaldavexSportActivity() {
    @Inject
    lateinit var navigator: LoginManager
    @Inject
    lateinit var viewModelProvider: DigestLoginViewModel.Factory

    override fun injectDependencies() {
        getSportInjector().inject(this)
    }

    // Read lazily from the launching intent; it falls back to false when the extra is absent.
    private val rememberCredentials by lazy {
        intent.getBooleanExtra(EXTRA_REMEMBER_CREDENTIALS, false)
    }
    // Built on first access, which in onCreate is the state subscription. The function references
    // let the view model pull entered limits and request navigation through this activity.
    private val viewModel by lazy {
        viewModelProvider.create(
            ::enteredLimits,
            ::goToTnc,
            rememberCredentials
        )
    }
    private val adapter by lazy { DigestAdapter(this) }

    override fun onBackPressed() {
        // The default back handling runs first, and only then is the view model notified.
        super.onBackPressed()
        viewModel.onBackPressed()
    }

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_digest_login)

        setupRecyclerView()
        applyStatusBarStyle()
        recap_login_submit_btn
            .setOnClickListener {
                viewModel.onSubmitClick()
            }
        viewModel.observeState()
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe(::applyStateUI)

        viewModel.observeEvent()
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe {
                when (it) {
                    DigestLoginViewModel.Event.CLOSE -> finish()
                }
            }

        viewModel.observeItem()
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe { items ->
                adapter.swap(items)
                // The whole list is redrawn after every emitted item list, with no per-row
                // diffing.
                adapter.notifyDataSetChanged()
            }
    }

    override fun onDestroy() {
        recap_login_recycler_view.adapter = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        viewModel.checkConstraints()
    }

    private fun goToTnc() {
        mNavigator.launchWebviewFromUrl(this, WebViewUrlEnum.TERMANDCONDITIONS, false)
    }

    private fun applyStatusBarStyle() {
        StatusBarHelper.setStatusBarStyle(this, StatusBarHelper.StatusBarStyle.MEDIUM)
    }

    private fun setupRecyclerView() {
        recap_login_recycler_view.layoutManager = LinearLayoutManager(this)
        recap_login_recycler_view.adapter = adapter
    }

    // Both flags are cleared so the button neither looks active nor accepts taps.
    private fun disableSubmitButton() {
        recap_login_submit_btn.run {
            isEnabled = false
            isClickable = false
        }
    }

    private fun enableSubmitButton() {
        recap_login_submit_btn.run {
            isEnabled = true
            isClickable = true
        }
    }

    private fun enteredLimits(): DigestItem.Limits.Data {
        // Example: if the limits row sits at index 2, the limits come from the holder at adapter
        // position 2. A missing row, an unbound holder, another holder type or null limits each
        // report an error and return EMPTY.
        val position = viewModel.getRows().indexOfFirst { it is DigestRow.Limits }
        return if (position >= 0) {
            (recap_login_recycler_view.findViewHolderForAdapterPosition(position) as? DigestRowViewHolder)?.limits
        } else {
            null
        } ?:
        ErrorReporter.report(IllegalStateException()).let {
            DigestItem.Limits.Data.EMPTY
        }
    }

    private fun applyStateUI(it: DigestLoginViewModel.StateUI) {
        // Enabled state and loading indicator are applied independently, so a state may show
        // loading on an enabled button.
        if (it.isSubmitButtonEnabled) enableSubmitButton() else disableSubmitButton()
        if (it.isLoading) recap_login_submit_btn.showLoading() else recap_login_submit_btn.hideLoading()
    }

    companion object {
        private const val EXTRA_REMEMBER_CREDENTIALS = "rememberCredentials"

        /**
         * Builds the launch intent for this screen, carrying the flag read by rememberCredentials.
         */
        fun newIntent(context: Context, rememberCredentials: Boolean?) =
            Intent(context, DigestLoginActivity::class.java).apply {
                putExtra(EXTRA_REMEMBER_CREDENTIALS, rememberCredentials)
            }
    }
}
