/*
 * Lets ViewModelProvider build a BetPlacementPresenter through the injected
 * BetPlacementPresenter.Factory, passing in the shared ZenvazaViewModel.
 */
package com.jaldavex.feature.zenvaza.ui.bet

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.jaldavex.feature.zenvaza.ui.main.ZenvazaViewModel

class PlaceBetViewModelFactory(
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle?,
    private val placeBetViewModelFactory: BetPlacementPresenter.Factory,
    private val zenvazaViewModel: ZenvazaViewModel
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        // key, modelClass and the SavedStateHandle are not used. Whatever class is requested, the
        // presenter from the injected factory is returned, cast to T.
        return placeBetViewModelFactory.create(zenvazaViewModel = zenvazaViewModel) as T
    }
}
