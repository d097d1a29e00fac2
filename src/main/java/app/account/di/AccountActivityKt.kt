package app.account.di

import android.app.Activity

/**
 * Throws ClassCastException if the application does not implement AccountInjectorProvider.
 */
fun Activity.getAccountInjector(): AccountInjector {
    return (application as AccountInjectorProvider).provideAccountInjector()
}
