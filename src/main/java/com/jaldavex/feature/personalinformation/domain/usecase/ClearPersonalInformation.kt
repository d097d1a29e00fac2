/*
 * Clears the stored personal information by handing off to the address service's reset.
 */
package com.jaldavex.feature.personalinformation.domain.usecase

import app.address.AddressService

class ClearPersonalInformation(
    private val repository: AddressService
) {
    fun clear() {
        repository.reset()
    }
}
