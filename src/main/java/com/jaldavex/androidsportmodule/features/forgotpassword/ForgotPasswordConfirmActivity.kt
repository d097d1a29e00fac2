/*
 * Lets the user set a new password once a renewal token is known. createIntent stores the token
 * and username as extras, and onCreate reads them back. The submit button stays disabled until the
 * password field reports itself valid. A click sends a PasswordRenewRequest through the view
 * model, with the result delivered on the main thread and tied to the activity lifecycle.
 * showDialog turns the outcome into a message that cannot be dismissed: confirming success leads
 * to login, and confirming an error leads home.
 */
package com.jaldavex.androidsportmodule.features.forgotpassword

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.jaldavex.androidsportmodule.core.JaldavexSportActivity
import com.jaldavex.androidsportmodule.domain.forgotpassword.PasswordRenewRequest
import com.jaldavex.androidsportmodule.domain.forgotpassword.PasswordResponse
import com.jaldavex.sdk.layout.ButtonWidthFormat
import com.jaldavex.sdk.message.AppMessage
import com.jaldavex.sdk.message.AppMessageData
import core.shared.sport.R
import core.shared.sport.injection.ComponentInjector
import core.shared.sport.navigation.Navigator
import core.shared.ui.utils.ActivityUtils
import core.shared.ui.utils.ViewUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiConsumer
import kotlinx.android.synthetic.main.activity_forgotpassword_confirm.*
import javax.inject.Inject

class ForgotPasswordConfirmActivity : JaldavexSportActivity() {

    @Inject
    lateinit var viewModel: ForgotPasswordViewModel

    @Inject
    lateinit var navigator: Navigator

    override fun injectDependencies() {
        ComponentInjector.getComponent(this).inject(this)
    }

    /**
     * Back does not return to the previous screen; it records the event and replaces this screen
     * with login.
     */
    override fun onBackPressed() {
        mAnalyticsManager.trackNewPasswordBack()
        goToLogin()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_forgotpassword_confirm)

        ActivityUtils.setupWindow(this)

        ViewUtils.setupToolbar(forgot_password_confirm_toolbar)
        // Both extras are null if the activity was started without createIntent; they are passed
        // into the request unchanged.
        val renewalToken = intent.getStringExtra(EXTRA_TOKEN)
        val username = intent.getStringExtra(EXTRA_USERNAME)

        // Only the password field's change listener can enable the button, so a click means the
        // field was valid at its last change.
        forgot_password_confirm_button.isEnabled = false

        forgot_password_confirm_password.setChangeListener {
            forgot_password_confirm_button.isEnabled = forgot_password_confirm_password.isValid()
        }

        forgot_password_confirm_button.setOnClickListener {
            forgot_password_confirm_button.showLoading()
            val password = forgot_password_confirm_password.getData()
            if (password != null) {
                val forgotPasswordRequest = PasswordRenewRequest(renewalToken, password, username)

                viewModel.renewPassword(forgotPasswordRequest)
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindToLifecycle())
                    .subscribe(BiConsumer<PasswordResponse, Throwable> { t1, t2 ->
                        forgot_password_confirm_button.hideLoading()
                        // The response's own error field is used when present, and any Throwable
                        // replaces it with the generic reset-password message; with neither,
                        // possibleError stays null and the success dialog appears.
                        var possibleError = t1?.error

                        if (t2 != null) {
                            possibleError = getString(R.string.resetpassword_errormessage_generic)
                        }

                        showDialog(possibleError)
                    })
            }
        }

        requireViewById<View>(R.id.toolbar_simple_close).setOnClickListener { finish() }
    }

    override fun onResume() {
        super.onResume()
        mAnalyticsManager.trackScreen("ResetPassword/NewPassword")
    }

    private fun showDialog(errorMessage: String?) {
        // A null errorMessage gives the success variant: no title, the confirmation text and its
        // own button label. Otherwise it shows the error title, the message and an OK button.
        // dismissable = false leaves the positive button as the way out.
        val appMessageData = AppMessageData(title = if (errorMessage != null) getString(R.string.error_title) else null,
                message = errorMessage ?: getString(R.string.forgot_renewal_confirmationpopup_text),
                buttonsWidthFormat = ButtonWidthFormat.ONLY_POSITIVE,
                positiveBtnText = getString(if (errorMessage == null) R.string.forgot_renewal_confirmationpopup_button else R.string.ok),
                dismissable = false)

        // The positive button decides where to go: success is tracked and goes to login, and any
        // error goes to home.
        mTransientAppMessageHandler.show(AppMessage(appMessageData, {
            if (errorMessage == null) {
                mAnalyticsManager.trackNewPasswordConfirmed()
                goToLogin()
            } else {
                goToHome()
            }
        }))
    }

    /**
     * Both navigation helpers finish this activity after starting the target screen.
     */
    private fun goToLogin() {
        navigator.goToLogin(this)
        finish()
    }

    private fun goToHome() {
        navigator.goToHome(this, true)
        finish()
    }

    companion object {
        private const val EXTRA_TOKEN = "token"
        private const val EXTRA_USERNAME = "username"

        /**
         * The extra keys written here are the ones onCreate reads.
         */
        fun createIntent(context: Context, token: String, userName: String) : Intent {
            val intent = Intent(context, ForgotPasswordConfirmActivity::class.java)
            intent.putExtra(EXTRA_TOKEN, token)
            intent.putExtra(EXTRA_USERNAME, userName)
            return intent
        }
    }
}
