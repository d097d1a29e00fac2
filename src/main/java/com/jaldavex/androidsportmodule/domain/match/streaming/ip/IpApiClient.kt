/*
 * Fetches an IP address string from IpService, built on the ipRetrofit instance, by unwrapping the
 * ip field of the Ip response.
 */
package com.jaldavex.androidsportmodule.domain.match.streaming.ip

import io.reactivex.Single
import retrofit2.Retrofit
import javax.inject.Inject
import javax.inject.Named

class IpApiClient @Inject constructor(
    @Named("ipRetrofit")
    ipRetrofit: Retrofit
) {

    private val ipService: IpService = ipRetrofit.create(IpService::class.java)

    fun getIp(): Single<String> =
        ipService.getIp()
            .map {
                it.ip
            }
            .onErrorResumeNext {
                // Any failure emits an empty string instead of an error, so callers never see this
                // Single fail.
                Single.just("")
            }
}
