/*
 * Passes the given Selection to the store's saveProfile. updateSelection itself returns nothing to
 * its caller.
 */
package com.jaldavex.feature.zenvaza.domain.usecase

import app.obnetro.Selection
import app.store.StoreApi

class UpdateBetSelectionUseCase(
    private val repository: StoreApi
) {
    fun updateSelection(selection: Selection) {
        repository.saveProfile(selection)
    }
}
