/*
 * Asks the backend to start a password reset for an email address. createIntent can prefill the
 * email field through an extra. The submit button stays disabled until the field is valid, and a
 * click sends a PasswordForgotRequest through the view model, observed on the main thread and
 * bound to the lifecycle. Any Throwable becomes the generic error message, and showDialog shows
 * either that error or a confirmation. Only confirming the success dialog tracks the event and
 * closes the screen; after an error the user stays here to retry.
 */
package com.jaldavex.androidsportmodule.features.forgotpassword

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.jaldavex.androidsportmodule.core.JaldavexSportActivity
import com.jaldavex.androidsportmodule.domain.forgotpassword.PasswordForgotRequest
import com.jaldavex.androidsportmodule.domain.forgotpassword.PasswordResponse
import com.jaldavex.sdk.layout.ButtonWidthFormat
import com.jaldavex.sdk.message.AppMessage
import com.jaldavex.sdk.message.AppMessageData
import core.shared.sport.R
import core.shared.sport.injection.ComponentInjector
import core.shared.ui.utils.ActivityUtils
import core.shared.ui.utils.ViewUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiConsumer
import kotlinx.android.synthetic.main.activity_forgotpassword_request.*
import javax.inject.Inject

class ForgotPasswordRequestActivity : JaldavexSportActivity() {

    @Inject
    lateinit var viewModel: ForgotPasswordViewModel

    override fun injectDependencies() {
        ComponentInjector.getComponent(this).inject(this)
    }

    /**
     * Tracks the event, then falls back to the default back behaviour.
     */
    override fun onBackPressed() {
        mAnalyticsManager.trackForgotPasswordBack()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_forgotpassword_request)

        ActivityUtils.setupWindow(this)

        ViewUtils.setupToolbar(forgot_password_request_toolbar)
        forgot_password_request_button.isEnabled = false

        // The extra exists only when createIntent got a non-null email; without it the field
        // starts empty.
        intent.getStringExtra(EXTRA_EMAIL)?.let {
            forgot_password_request_email.setData(it)
        }

        forgot_password_request_email.setChangeListener {
            forgot_password_request_button.isEnabled = forgot_password_request_email.isValid()
        }

        forgot_password_request_button.setOnClickListener {
            forgot_password_request_button.showLoading()
            val email = forgot_password_request_email.getData()

            if (email != null) {
                viewModel.requestPasswordReset(PasswordForgotRequest(email))
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(bindToLifecycle())
                        .subscribe(BiConsumer<PasswordResponse, Throwable> { _, t ->
                            forgot_password_request_button.hideLoading()
                            // The PasswordResponse is ignored: only whether a Throwable arrived
                            // decides between error and success.
                            var errorMessage: String? = null

                            if (t != null) {
                                errorMessage = getString(R.string.resetpassword_errormessage_generic)
                            }
                            showDialog(errorMessage)
                        })
            }
        }

        requireViewById<View>(R.id.toolbar_simple_close).setOnClickListener { finish() }
    }

    override fun onResume() {
        super.onResume()
        mAnalyticsManager.trackScreen("ResetPassword/ForgotPassword")
    }

    private fun showDialog(errorMessage: String?) {
        // A null errorMessage gives the confirmation title and text; otherwise it shows the error
        // title and the error itself. The button reads OK in both cases.
        val appMessageData = AppMessageData(title = if (errorMessage != null) getString(R.string.error_title) else getString(R.string.resetpassword_confirmationpopup_title),
                message = errorMessage ?: getString(R.string.forgotpassword_confirmationpopup_text),
                buttonsWidthFormat = ButtonWidthFormat.ONLY_POSITIVE,
                positiveBtnText = getString(R.string.ok))

        // With an error the callback does nothing, so the screen stays open for another attempt.
        mTransientAppMessageHandler.show(AppMessage(appMessageData, {
            if (errorMessage == null) {
                mAnalyticsManager.trackForgotPasswordConfirmed()
                finish()
            }
        }))

    }

    companion object {
        private const val EXTRA_EMAIL = "mailKey"

        /**
         * email defaults to null, and then no extra is added.
         */
        fun createIntent(context: Context, email: String? = null): Intent {
            return Intent(context, ForgotPasswordRequestActivity::class.java).apply {
                email?.let {
                    putExtra(EXTRA_EMAIL, it)
                }
            }
        }
    }
}
