package app.forgotpassword.di

import android.app.Activity

fun Activity.getForgotPasswordInjector(): ForgotPasswordComponent {
    // Throws ClassCastException if the application does not implement
    // ForgotPasswordComponentProvider.
    return (application as ForgotPasswordComponentProvider).forgotPasswordComponent()
}
