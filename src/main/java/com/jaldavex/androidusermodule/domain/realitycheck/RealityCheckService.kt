package com.jaldavex.androidusermodule.domain.realitycheck

import com.jaldavex.androidusermodule.domain.realitycheck.model.RealityCheckTransactions

import n.b.Single

import v.b0.GET
import v.b0.Headers
import v.b0.Query

interface RealityCheckService {

    /**
     * With Retrofit, a null lastMvt is left out of the query string, while lastLogin is always
     * sent.
     */
    @GET("accountRegulation/realityCheckTransactions")
    @Headers("isPublic: true;")
    fun getUserRealityCheckTransactions(
        @Query("lastMvt") lastMvt: Long?,
        @Query("lastLogin") lastLogin: String
    ): Single<RealityCheckTransactions>
}
