/*
 * Fetches the bet count over HTTP with the Retrofit instance named universeRetrofit and maps each
 * response DTO to the domain EvtaVioCount.
 */
package com.jaldavex.androidsportmodule.domain.menu

import com.jaldavex.androidsportmodule.domain.models.EvtaVioCount
import com.jaldavex.androidsportmodule.domain.models.api.toDomain
import io.reactivex.Single
import retrofit2.Retrofit
import javax.inject.Inject
import javax.inject.Named

class EvtaVioCountApiClient @Inject constructor(
    @Named("universeRetrofit") retrofit: Retrofit
) {
    private val evtaVioCountService = retrofit.create<EvtaVioCountService>(EvtaVioCountService::class.java)

    /**
     * The request runs only when the Single is subscribed, and call errors reach the subscriber
     * unmapped.
     */
    fun evtaVioCount(): Single<EvtaVioCount> = evtaVioCountService
        .evtaVioCount()
        .map { evtaVioCountDto ->
            evtaVioCountDto.toDomain()
        }
}
