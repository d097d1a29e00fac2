package app.forgotpassword.di

import com.jaldavex.feature.forgotpassword.ui.confirmation.ForgotPasswordConfirmActivity
import com.jaldavex.feature.forgotpassword.ui.request.ForgotPasswordRequestActivity

/**
 * Injects the forgot password screens; the app component implements it.
 */
interface ForgotPasswordComponent {
    fun inject(activity: ForgotPasswordRequestActivity)

    fun inject(activity: ForgotPasswordConfirmActivity)
}

/** Implemented by the Application, which hands out its app component. */
interface ForgotPasswordComponentProvider {
    fun forgotPasswordComponent(): ForgotPasswordComponent
}
