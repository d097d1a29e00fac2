package app.account.di

import account.AccountComponent

/** Implemented by the Application: hands the account screens their injector, the app component. */
interface AccountInjectorProvider {
    fun provideAccountInjector(): AccountComponent
}
