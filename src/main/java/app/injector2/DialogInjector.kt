package app.injector2

import android.content.Context
import app.cashout.CashoutInfoDialogViewModel
import injection.injectorOf

/** Builds the view models of the app's navigation dialogs (the cashout info tooltip). */
interface DialogComponentFactory {
    fun createCashoutInfoDialogViewModel(): CashoutInfoDialogViewModel
}

/** Hands out the dialogs' factory; the app's component implements it. */
interface DialogInjector {
    fun dialogComponentFactory(): DialogComponentFactory
}

/** The application's component, as the injector of the navigation dialogs. */
val Context.injector: DialogInjector
    get() = injectorOf() as DialogInjector
