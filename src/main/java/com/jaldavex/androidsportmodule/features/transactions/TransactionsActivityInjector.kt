/*
 * Holds static setters that assign the three injected members of TransactionsActivity, one setter
 * per field, on an instance that already exists. Each setter must run before the activity's
 * view-model lazies are first read, because those lazies dereference the lateinit factories that
 * these setters fill.
 */
package com.jaldavex.androidsportmodule.features.transactions

import com.jaldavex.toolbar.TitleHeaderViewModel
import app.format.SecureWindowApplier

abstract class TransactionsActivityInjector {

    companion object {
        @JvmStatic
        fun injectHeaderViewModelFactory(
            instance: TransactionsActivity,
            headerViewModelFactory: TitleHeaderViewModel.TitleHeaderViewModelFactory
        ) {
            instance.headerViewModelFactory = headerViewModelFactory
        }

        @JvmStatic
        fun injectSecureDisplayHelper(
            instance: TransactionsActivity,
            secureDisplayHelper: SecureWindowApplier
        ) {
            instance.secureDisplayHelper = secureDisplayHelper
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: TransactionsActivity,
            viewModelFactory: TransactionsViewModel.Factory
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
