/*
 * Shows a bank account (IBAN) form during account regulation and submits it. The positive button
 * starts disabled, and IbanFieldChangeListener enables it only while the view reports a valid
 * IBAN. Pressing it calls submitIban, which sends the IBAN through the view model and routes the
 * result on the main thread: success goes through submitDocuments to the main screen, a
 * not-allowed result opens a regulation URL, and errors are logged. mRegulationBehavior decides
 * whether the later button appears and which regional banner is shown.
 */
package reg.jaldavex.sport.features.regulation

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import com.jaldavex.androidsportmodule.core.JaldavexSportActivity
import com.jaldavex.androidsportmodule.core.ui.widget.FormFieldView
import com.jaldavex.androidsportmodule.core.ui.widget.toolbar.JaldavexToolbar
import com.jaldavex.androidsportmodule.core.ui.widget.toolbar.ToolbarOwner
import com.jaldavex.androidsportmodule.features.register.IbanParser
import com.jaldavex.androidsportmodule.features.regulation.BankAccountView
import com.jaldavex.androidsportmodule.features.regulation.BankAccountViewModel
import com.jaldavex.androidsportmodule.features.regulation.RegulationResult
import com.jaldavex.androidusermodule.domain.accountregulation.models.AccountRegulation
import com.jaldavex.androidusermodule.domain.user.document.DocumentManager
import com.jaldavex.sdk.layout.ActionLayout
import com.jaldavex.sdk.layout.ButtonWidthFormat
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import regulated.app.core.injection.ActivityInjector
import shared.core.config.environment.AppConfiguration
import shared.core.config.environment.Environment
import shared.core.utils.extensions.setLightNavigationBar
import shared.core.utils.extensions.setVisible
import shared.core.utils.logging.ExceptionLogger
import reg.jaldavex.sport.R
import javax.inject.Inject

class RegulationBankAccountRegActivity: JaldavexSportActivity(), ToolbarOwner {

    companion object {

        /**
         * The token extra is added only when non-null, so a null token leaves the intent with no
         * USER_TOKEN entry.
         */
        fun createIntent(context: Context, userToken: String?): Intent {
            return Intent(context, RegulationBankAccountRegActivity::class.java)
                    .apply {
                        if (userToken != null) {
                            putExtra("USER_TOKEN", userToken)
                        }
                    }
        }
    }

    @Inject
    lateinit var viewModel: BankAccountViewModel
    @Inject
    lateinit var configuration: AppConfiguration
    @Inject
    lateinit var exceptionLogger: ExceptionLogger
    @Inject
    lateinit var documentManager: DocumentManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setupView must follow setContentView because every view it configures is looked up by id
        // in this layout.
        setContentView(R.layout.activity_regulation_iban)

        setupView()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            window.setLightNavigationBar()
        }
    }

    override fun onResume() {
        super.onResume()
        mAnalyticsManager.trackScreen("Register/BankAccount")
    }

    override fun getJaldavexToolbar(): JaldavexToolbar = findViewById(R.id.toolbar)

    /**
     * Does nothing when testIban returns null; otherwise parses the string with IbanParser and
     * applies the result to the form.
     */
    private fun showIban() = mRegulationBehavior.testIban()?.apply {
        findViewById<BankAccountView>(R.id.regulation_iban_view)
            .applyRegulation(IbanParser().parse(this))
    }

    private fun submitIban() {
        findViewById<ActionLayout>(R.id.regulation_action_container).refreshPositiveButton()
        // refreshPositiveButton is called before the request and again in both the result and
        // error handlers.
        viewModel.updateAccountRegulation(AccountRegulation(findViewById<BankAccountView>(R.id.regulation_iban_view).iban))
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle<RegulationResult>())
            .subscribe(Consumer { result ->
                findViewById<ActionLayout>(R.id.regulation_action_container).refreshPositiveButton()
                // Tracked for every delivered result, including those that neither navigate nor
                // finish.
                mAnalyticsManager.trackBankAccountSubmitted()
                result?.run {
                    when (this) {
                        RegulationResult.SUCCESS -> submitDocuments()
                        RegulationResult.ERROR_NOT_ALLOWED -> {
                            // If no regulation URL is available, the screen stays open and nothing
                            // further happens.
                            viewModel.regulationUrl()?.apply {
                                mNavigator.openUrl(this@RegulationBankAccountRegActivity, this)
                                finish()
                            }
                        }
                        RegulationResult.SUCCESS_AFTER_FORCE_SYNC -> submitDocuments()
                        else -> Unit
                    }
                }
            }, Consumer { error ->
                exceptionLogger.logException(error)
                findViewById<ActionLayout>(R.id.regulation_action_container).refreshPositiveButton()
                mAnalyticsManager.trackBankAccountError()
            })
    }

    private fun setupView() {
        // Hidden in production; fills the IBAN field
        findViewById<Button>(R.id.regulation_easy_peasy_button).apply {
            // Visible in every environment whose name differs from the production key.
            setVisible(configuration.environmentName() != Environment.PROD.key())
            setOnClickListener { showIban() }
        }
        findViewById<ActionLayout>(R.id.regulation_action_container).run {
            // A skippable regulation shows the positive and later buttons side by side; otherwise
            // only the positive button is laid out.
            if (mRegulationBehavior.isSkippable()) {
                applyWidthFormat(ButtonWidthFormat.FIFTY_FIFTY)
            } else {
                applyWidthFormat(ButtonWidthFormat.ONLY_POSITIVE)
            }
            positiveTextStr = context.getString(R.string.regulation_bank_cta)
            negativeTextStr = context.getString(R.string.docs_notifications_later)
            onPositiveClickListener = View.OnClickListener { submitIban() }
            onNegativeClickListener = View.OnClickListener {
                mAnalyticsManager.trackBankAccountLater()
                finish()
            }
        }
        // Disabled until the first form change that the listener finds to hold a valid IBAN.
        findViewById<ActionLayout>(R.id.regulation_action_container).setPositiveButtonEnabled(false)

        // Exactly one of the two banners is visible, chosen by whether the French regulation
        // applies.
        findViewById<ImageView>(R.id.regulation_fr_banner).setVisible(mRegulationBehavior.isFrenchRegulation())
        findViewById<LinearLayout>(R.id.regulation_pt_banner).setVisible(!mRegulationBehavior.isFrenchRegulation())

        findViewById<BankAccountView>(R.id.regulation_iban_view).apply {
            this.onFieldChangeListener = IbanFieldChangeListener(this, this@RegulationBankAccountRegActivity)
            this.requestFocus()
        }
    }

    /**
     * Requests the user's documents through documentManager, then navigates to the main screen and
     * finishes this activity.
     */
    private fun submitDocuments() {
        documentManager.getUserDocuments()
        mNavigator.navigateToMain(this@RegulationBankAccountRegActivity)
        finish()
    }

    override fun onBackPressed() {
        // Logged before the superclass handles the back press.
        mAnalyticsManager.trackBankAccountBack()
        super.onBackPressed()
    }

    override fun injectDependencies() {
        ActivityInjector.activityComponent(this).injectBankAccountActivity(this)
    }

    /**
     * Re-evaluates the positive button on each form change, using the activity reference to find
     * the action container.
     */
    private class IbanFieldChangeListener(
        private val view: BankAccountView,
        private val activity: RegulationBankAccountRegActivity
    ): FormFieldView.BaseChangeListener {

        override fun onBaseChanged() {
            activity.findViewById<ActionLayout>(R.id.regulation_action_container)
                .setPositiveButtonEnabled(view.isIbanValid())
        }
    }
}
