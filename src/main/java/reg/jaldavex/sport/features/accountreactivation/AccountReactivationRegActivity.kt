/*
 * Runs an account reactivation flow across pager pages supplied by AccountReactivationStepAdapter.
 * Adapter callbacks call onNext or onReactive with the page index and the form. Each of these
 * picks a view model request by index, observes it on the main thread until the activity stops,
 * and sends the response to handleResponseAtStep or handleResponse. Page changes are mirrored into
 * the view model, and Back steps the pager backwards. Success shows a dialog whose dismissal
 * finishes the activity, while every error code shows an alert and resets the adapter.
 */
package reg.jaldavex.sport.features.accountreactivation

import android.os.Bundle
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.sport.reg.di.activityComponent
import com.jaldavex.androidsportmodule.core.ui.widget.toolbar.JaldavexToolbar
import com.jaldavex.androidsportmodule.core.ui.widget.toolbar.ToolbarOwner
import com.jaldavex.androidsportmodule.core.ui.widget.viewpager.LockableViewPager
import com.jaldavex.androidsportmodule.features.accountreactivation.AccountReactivationActivity
import com.jaldavex.androidsportmodule.features.accountreactivation.AccountReactivationDialogFragment
import com.jaldavex.androidsportmodule.features.accountreactivation.AccountReactivationDialogListener
import com.jaldavex.androidsportmodule.features.accountreactivation.AccountReactivationStepAdapter
import com.jaldavex.androidsportmodule.features.accountreactivation.AccountReactivationViewModel
import com.jaldavex.androidusermodule.domain.accountreactivation.ReactivationAccountResponse
import com.jaldavex.androidusermodule.domain.register.RegisterForm
import com.jaldavex.androidusermodule.domain.user.model.ReactivationAccountCode
import com.trello.rxlifecycle3.RxLifecycle
import com.trello.rxlifecycle3.android.ActivityEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import com.jaldavex.sdk.extension.isTrue
import shared.android.common.extensions.showAlertDialog
import shared.android.common.extensions.showDialogFragment
import shared.android.common.logging.ExceptionLogger
import reg.jaldavex.sport.R
import javax.inject.Inject

class AccountReactivationRegActivity : AccountReactivationActivity(), ToolbarOwner, AccountReactivationDialogListener {

    /**
     * Filled when injectDependencies runs the activity component's inject on this activity.
     */
    @Inject
    lateinit var reactivationViewModel: AccountReactivationViewModel

    @Inject
    lateinit var exceptionLogger: ExceptionLogger

    /**
     * Built on first use in onCreate; the first lambda handles a page's "next" action, the second
     * its "reactivate" action, and each gets the page position and the form.
     */
    private val stepAdapter: AccountReactivationStepAdapter by lazy {
        AccountReactivationStepAdapter(
                this,
                { position, form -> onNext(position, form) },
                { position, form -> onReactive(position, form) }
        )
    }

    override fun getJaldavexToolbar(): JaldavexToolbar {
        return findViewById(R.id.toolbar)
    }

    override fun injectDependencies() {
        activityComponent(this).inject(this)
    }

    /**
     * Dialog fragments attached to this activity get it as their listener, so their dismissal
     * reaches onDismisDialog.
     */
    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)
        (fragment as? AccountReactivationDialogFragment)?.setListener(this)
    }

    /**
     * On page 2, Back moves to page 1 through the adapter; only on page 0 does the default Back
     * behaviour run.
     */
    override fun onBackPressed() {
        findViewById<ViewPager>(R.id.accountReactivationStepViewPager)
                .let {
                    if (it.currentItem > 0) {
                        stepAdapter.setCurrentItem(it, it.currentItem - 1)
                    } else {
                        super.onBackPressed()
                    }
                }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_reactivation_account)

        // The adapter is set before the listener is added, and the listener does not report the
        // starting page, so the next step seeds the view model with the current item.
        findViewById<LockableViewPager>(R.id.accountReactivationStepViewPager)
                .apply {
                    adapter = stepAdapter
                }?.addOnPageChangeListener(pageChangeListener)

        reactivationViewModel.setCurrentForm(findViewById<ViewPager>(R.id.accountReactivationStepViewPager).currentItem)
    }

    override fun onDestroy() {
        // The listener is removed before super.onDestroy, so it is not left on the pager.
        findViewById<LockableViewPager>(R.id.accountReactivationStepViewPager)
                .removeOnPageChangeListener(pageChangeListener)

        super.onDestroy()
    }

    override fun onDismisDialog(dialog: AccountReactivationDialogFragment) {
        finish()
    }

    private val pageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            reactivationViewModel.setCurrentForm(position)
        }
    }

    private fun showReactivationDialog() {
        showDialogFragment(AccountReactivationDialogFragment.newInstance(), this,
                "AccountReactivationDialogFragment")
    }

    /**
     * Index 1 reactivates the account with the form and index 2 sends the security details; any
     * other index gives null, so nothing is subscribed. bindUntilEvent ends the subscription at
     * STOP, so responses that arrive after the activity stops are dropped.
     */
    private fun onReactive(index: Int, form: RegisterForm) =
            when (index) {
                1 -> reactivationViewModel.reactivate(form)
                2 -> reactivationViewModel.forgetAnsweredSecurityInfos(form)
                else -> null
            }?.observeOn(AndroidSchedulers.mainThread())?.compose(RxLifecycle.bindUntilEvent(lifecycle(), ActivityEvent.STOP))?.subscribe(
                    Consumer<ReactivationAccountResponse> { handleResponse(it) },
                    Consumer<Throwable> {
                        exceptionLogger.log(it)
                        showAccountError(ReactivationAccountCode.UNKNOWN_ERROR)
                    }
            )

    /**
     * Index 0 asks the view model to detect the principal security question; index 1 moves
     * straight to page 2; any other index does nothing. The index is passed on so
     * handleResponseAtStep can move to index + 1.
     */
    private fun onNext(index: Int, form: RegisterForm) =
            when (index) {
                0 -> reactivationViewModel.detectPrincipalSecurityQuestion(form)
                else -> {
                    // Step 1 sends no request, it only moves to the next page
                    if (index == 1) {
                        val current = findViewById<ViewPager>(R.id.accountReactivationStepViewPager)
                        stepAdapter.setCurrentItem(current, index + 1)
                    }
                    null
                }
            }?.observeOn(AndroidSchedulers.mainThread())?.compose(RxLifecycle.bindUntilEvent(lifecycle(), ActivityEvent.STOP))?.subscribe(
                    Consumer<ReactivationAccountResponse> { handleResponseAtStep(it, index) },
                    Consumer<Throwable> {
                        exceptionLogger.log(it)
                        showAccountError(ReactivationAccountCode.UNKNOWN_ERROR)
                    }
            )

    /**
     * Example: at index 0, a response with code 0 and all four flags true gives its question to
     * the adapter and moves the pager to page 1; any other response shows the error mapped from
     * its code.
     */
    private fun handleResponseAtStep(response: ReactivationAccountResponse, index: Int) {
        if (hasRequiredDetails(response)) {
            response.securityQuestion?.let {
                stepAdapter.setSecurityQuestion(findViewById(R.id.accountReactivationStepViewPager), it)
            }
            stepAdapter.setCurrentItem(findViewById(R.id.accountReactivationStepViewPager), index + 1)
        } else {
            showAccountError(reactivationViewModel.getForfeitCodeReactivationError(response.code))
        }
    }

    /**
     * A code 0 response that lacks any of the four details still counts as an error, and its code
     * 0 is mapped through getForfeitCodeReactivationError.
     */
    private fun hasRequiredDetails(response: ReactivationAccountResponse): Boolean
            = response.code == 0
            && response.hasBirthDate.isTrue() && response.hasCity.isTrue()
            && response.hasMobileNumber.isTrue() && response.hasSecurityAnswer.isTrue()

    /**
     * On success the account is marked recovered, the dialog is shown, and the pager is reset to
     * its first step, in that order.
     */
    private fun handleResponse(response: ReactivationAccountResponse) {
        if (response.code == 0) {
            reactivationViewModel.setAccountRecovered()
            showReactivationDialog()
            stepAdapter.reset(findViewById(R.id.accountReactivationStepViewPager))
        } else {
            showAccountError(reactivationViewModel.getForfeitCodeReactivationError(response.code))
        }
    }

    private fun showAccountError(code: ReactivationAccountCode) {
        // Several codes share one message, and any other code, including the UNKNOWN_ERROR used
        // for failed requests, shows error_occured.
        val message: Int = when (code) {
            ReactivationAccountCode.WRONG_USERNAME_EMAIL ->
                R.string.accountreactivation_error_incorrectcombination
            ReactivationAccountCode.FIVE_FAILED_SECURITY_ATTEMPTS,
            ReactivationAccountCode.ACCOUNT_BLOCKED_WITHOUT_REASON,
            ReactivationAccountCode.OK_USERNAME_EMAIL_WITHOUT_CUSTOMER_DETAILS ->
                R.string.accountreactivation_error_securityreasons
            ReactivationAccountCode.ACCOUNT_BLOCKED_WITH_REASON ->
                R.string.accountreactivation_error_security2
            ReactivationAccountCode.THREE_FAILED_SECURITY_ATTEMPTS ->
                R.string.accountreactivation_error_threefail
            ReactivationAccountCode.ONE_TWO_FOUR_FAILED_SECURITY_ATTEMPTS ->
                R.string.accountreactivation_error_wronganswer
            else ->
                R.string.error_occured
        }

        showErrorDialog(message)
        // After every error the pager is reset, so the user starts the flow again.
        stepAdapter.reset(findViewById(R.id.accountReactivationStepViewPager))
    }

    /**
     * The alert has only an OK button and does not finish the activity, unlike the reactivation
     * dialog.
     */
    private fun showErrorDialog(@StringRes messageId: Int) {
        showAlertDialog(
                message = getString(messageId),
                positiveButtonText = getString(R.string.ok)
        )
    }
}
