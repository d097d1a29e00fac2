/*
 * Assigns a supplied NotAvailableUpdateViewModel.Factory to the activity's field through a static
 * method callable from Java.
 */
package com.jaldavex.update.ui

internal abstract class NotAvailableUpdateInjector {

    companion object {
        @JvmStatic
        fun injectViewModelFactory(
            instance: NotAvailableUpdateActivity,
            viewModelFactory: NotAvailableUpdateViewModel.Factory,
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
