/*
 * A form where the user types an IBAN and saves it. setupViews wires the field and the single
 * positive button, which starts disabled. FieldChangeListener then enables or disables the button
 * on every edit, following the field's isIbanValid. submitIban wraps the IBAN in an
 * AccountRegulation and sends it through the view model. On success it records analytics and moves
 * to the documents dashboard; on failure it logs the error and leaves the form open. Outside PROD
 * an extra button can prefill the field from the regulation code.
 */
package com.jaldavex.androidsportmodule.features.documents

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import com.jaldavex.androidsportmodule.core.JaldavexSportActivity
import com.jaldavex.androidsportmodule.core.ui.widget.FormFieldView
import com.jaldavex.androidsportmodule.core.ui.widget.toolbar.JaldavexToolbar
import com.jaldavex.androidsportmodule.core.ui.widget.toolbar.ToolbarOwner
import com.jaldavex.androidsportmodule.features.regulation.BankAccountView
import com.jaldavex.androidsportmodule.features.register.RegulationMapper
import com.jaldavex.androidusermodule.domain.accountregulation.models.AccountRegulation
import com.jaldavex.sdk.layout.ButtonWidthFormat
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_documents_bank_account.*
import shared.common.core.config.AppConfiguration
import shared.common.core.config.Environment
import shared.common.resources.R
import shared.common.util.logging.ExceptionLogger
import shared.common.util.view.ViewUtils
import shared.common.util.view.WindowUtils

class DocumentsBankAccountActivity : JaldavexSportActivity(), ToolbarOwner {

    @Inject lateinit var viewModel: BankAccountViewModel
    @Inject lateinit var configuration: AppConfiguration
    @Inject lateinit var exceptionLogger: ExceptionLogger

    /**
     * The cast throws ClassCastException if the layout's toolbar view is not a JaldavexToolbar.
     */
    override fun getJaldavexToolbar(): JaldavexToolbar =
            toolbar as JaldavexToolbar

    override fun injectDependencies() {
        // Fills the three @Inject lateinit fields; reading any of them before this runs throws
        // UninitializedPropertyAccessException.
        getSportInjector().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setupViews, because the synthetic view properties resolve against this
        // inflated layout.
        setContentView(R.layout.activity_documents_bank_account)

        setupViews()

        // Fullscreen applies only on API 26 and above; older devices keep the default window.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            WindowUtils.makeFullscreen(window)
        }
    }

    private fun setupViews() {
        // Shown whenever the configured environment differs from PROD's value, so any
        // non-production build exposes the prefill shortcut.
        ViewUtils.setVisible(easy_peasy_button, (configuration.getEnvironment() != Environment.PROD.value))
        easy_peasy_button.setOnClickListener { prefillIban() }

        action_container.applyWidthFormat(ButtonWidthFormat.ONLY_POSITIVE)
        action_container.setPositiveTextStr(getString(R.string.fr_new_iban_cta))
        action_container.onPositiveClickListener = View.OnClickListener {
            submitIban()
        }
        // Only FieldChangeListener turns this back on, so the form cannot be submitted until the
        // field reports a valid IBAN.
        action_container.isPositiveButtonEnabled = false

        documents_bank_account.setTitle(getString(R.string.fr_new_iban_title))
        documents_bank_account.setSubtitle(getString(R.string.fr_new_iban_step1))
        documents_bank_account.setSubtitleVisibility(true)
        documents_bank_account.setEmojiSupportDescription(getString(R.string.fr_new_iban_body))
        documents_bank_account.setOnFieldChangeListener(FieldChangeListener(documents_bank_account, this))
        documents_bank_account.requestFocus()
    }

    private fun prefillIban() {
        // When regulationCode() returns null, nothing is applied and the field keeps its content.
        mRegulationBehavior.regulationCode()?.let {
            documents_bank_account.applyRegulation(RegulationMapper().map(it))
        }
    }

    /**
     * Re-evaluated on each field change, so an edit that breaks a valid IBAN disables the button
     * again.
     */
    private class FieldChangeListener(private val view: BankAccountView, private val activity: DocumentsBankAccountActivity)
        : FormFieldView.BaseChangeListener {

        override fun onBaseChanged() {
            activity.action_container.setPositiveButtonEnabled(view.isIbanValid)
        }
    }

    private fun submitIban() {
        // Paired with the toggleLoading in the callback, which runs on both success and error, so
        // the loading state always ends.
        action_container.toggleLoading()
        // The callback receives either a result or an error; it runs on the main thread and is
        // tied to this activity's lifecycle.
        viewModel.addOrUpdateIban(AccountRegulation(documents_bank_account.iban))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe { _, error ->
                    action_container.toggleLoading()
                    // On error the user stays on this screen with the button restored and can
                    // submit again.
                    if (error != null) {
                        exceptionLogger.logException(error)
                        mAnalyticsManager.iBanConfirmError()
                    } else {
                        mAnalyticsManager.iBanAdded()
                        onIbanSaved()
                    }
                }
    }

    private fun onIbanSaved() {
        // Finishing after navigating removes this form from the back stack.
        mNavigator.goToDocumentsDashboardActivity(this)
        finish()
    }

    companion object {
        fun createIntent(context: Context) =
                Intent(context, DocumentsBankAccountActivity::class.java)
    }
}
