/*
 * Retrofit declaration of the transactions endpoint; both arguments become query parameters, and a
 * null lastMvt makes Retrofit leave that parameter out of the URL.
 */
package com.jaldavex.androidusermodule.domain.realitycheck

import com.jaldavex.androidusermodule.domain.realitycheck.model.RealityCheckTransactions

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface RealityCheckService {

    @GET("accountRegulation/realityCheckTransactions")
    @Headers("isPublic: true;")
    fun getUserRealityCheckTransactions(
        @Query("lastMvt") lastMvt: Long?,
        @Query("lastLogin") lastLogin: String
    ): Single<RealityCheckTransactions>
}
