/*
 * Passes an Address to the address service's fetchAddress and returns that Completable unchanged,
 * for the caller to subscribe to.
 */
package com.jaldavex.feature.personalinformation.domain.usecase

import app.address.AddressService
import com.jaldavex.core.address.domain.model.Address
import io.reactivex.Completable

class SaveAddress(
    private val repository: AddressService
) {
    fun saveAddress(address: Address): Completable = repository.fetchAddress(address)
}
