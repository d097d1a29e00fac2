/*
 * Forwards a refresh request to the address service and suspends until that call returns.
 * forceRefresh defaults to false.
 */
package com.jaldavex.feature.personalinformation.domain.usecase

import app.address.AddressService

class RefreshPersonalInformation(
    private val repository: AddressService,
) {
    suspend fun refresh(forceRefresh: Boolean = false) =
        repository.refresh(forceRefresh)
}
