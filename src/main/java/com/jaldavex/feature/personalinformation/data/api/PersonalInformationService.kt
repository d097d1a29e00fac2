/*
 * Wraps the Retrofit endpoints so the two reads run as suspend calls switched onto the injected
 * dispatcher, while the address update is passed through as an RxJava Completable.
 */
package com.jaldavex.feature.personalinformation.data.api

import com.jaldavex.feature.personalinformation.data.api.dto.AddressRequestDto
import com.jaldavex.feature.personalinformation.data.api.dto.PersonalInformationDto
import io.reactivex.Completable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import retrofit2.Retrofit

class PersonalInformationService(
    retrofit: Retrofit,
    private val ioDispatcher: CoroutineDispatcher,
) {
    private val endpoints = retrofit.create(PersonalInformationEndpoints::class.java)

    suspend fun checkUpdateAllowed() = withContext(ioDispatcher) {
        endpoints.isUpdateAllowed()
    }

    suspend fun fetchPersonalInformation(): PersonalInformationDto = withContext(ioDispatcher) {
        endpoints.getPersonalInformation()
    }

    /**
     * Not moved onto ioDispatcher like the suspend calls; the returned Completable is handed over
     * unchanged for the caller to subscribe to.
     */
    fun updatePostalAddress(addressData: AddressRequestDto): Completable =
        endpoints.updatePostalAddress(addressData)
}
