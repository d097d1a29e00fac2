/*
 * Declares the Retrofit endpoints behind CashoutApiClient. A GET on v3/cashout returns the list,
 * and a GET on cashout/check sends stakeId and isLive as query parameters. A POST on cashout
 * carries the placement as the request body.
 */
package com.jaldavex.androidsportmodule.domain.cashout

import com.jaldavex.androidsportmodule.domain.cashout.api.v3.UnifiedCashoutDto
import com.jaldavex.data.cashout.v2.CashoutCheckDto
import com.jaldavex.data.cashout.v2.CashoutResultDto
import com.jaldavex.data.cashout.v2.PlaceCashoutDto
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface CashoutService {

    @GET("v3/cashout")
    fun cashouts(): Single<UnifiedCashoutDto>

    @GET("cashout/check")
    fun checkCashout(@Query("stakeId") stakeId: Long, @Query("isLive") isLive: Boolean): Single<CashoutCheckDto>

    @POST("cashout")
    fun placeCashout(@Body cashoutDto: PlaceCashoutDto): Single<CashoutResultDto>

}
