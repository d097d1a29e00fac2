/*
 * Supplies the cashout info dialog view model through the injector reachable from the given
 * context, tied to the owner's saved state registry.
 */
package app.cashout

import android.content.Context
import android.os.Bundle

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

import app.injector2.injector

/**
 * Instanciate the viewmodel
 *
 * @param context current context
 */
class CashoutInfoViewModelFactory(
    owner: SavedStateRegistryOwner,
    bundle: Bundle?,
    private val context: Context,
) : AbstractSavedStateViewModelFactory(owner, bundle) {
    /**
     * key, modelClass and handle are ignored; callers must request CashoutInfoDialogViewModel,
     * since the unchecked cast cannot check T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle,
    ): T = context.injector
        .dialogComponentFactory()
        .createCashoutInfoDialogViewModel() as T
}
