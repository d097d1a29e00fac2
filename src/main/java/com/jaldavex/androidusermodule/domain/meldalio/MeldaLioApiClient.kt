/*
 * Builds the flip service from the named global Retrofit instance and maps each returned DTO to a
 * MeldaLioItem, keeping order and count.
 */
package com.jaldavex.androidusermodule.domain.meldalio

import com.jaldavex.core.meldalio.data.api.dto.MeldaLioDto as FeatureFlipDto

import io.reactivex.Single

import javax.inject.Inject
import javax.inject.Named

import retrofit2.Retrofit

class MeldaLioApiClient @Inject constructor(
    @Named("globalRetrofit") globalRetrofit: Retrofit
) {

    private val featureFlippingService: FeatureFlippingService = globalRetrofit.create(FeatureFlippingService::class.java)

    /**
     * Only successful responses are mapped; a request error reaches the subscriber unchanged.
     */
    fun getFeatureFlippingListItem(featureNames: List<String>): Single<List<MeldaLioItem>> {
        return featureFlippingService.getFeatureFlippingListValue(featureNames)
            .map { listItemsDto: List<FeatureFlipDto> ->
                listItemsDto.map { dto -> dto.toDomain() }
            }
    }
}
