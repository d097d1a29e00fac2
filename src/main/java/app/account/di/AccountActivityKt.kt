/*
 * Gets the account component through the Application, which must implement
 * AccountInjectorProvider.
 */
package app.account.di

import account.AccountComponent
import android.app.Activity

fun Activity.getAccountInjector(): AccountComponent {
    return (application as AccountInjectorProvider).provideAccountInjector()
}
