/*
 * Retrofit interface with one GET call to MyIP that returns an Ip.
 */
package com.jaldavex.androidsportmodule.domain.match.streaming.ip

import io.reactivex.Single
import retrofit2.http.GET

interface IpService {

    @GET("MyIP")
    fun getIp(): Single<Ip>
}
