package com.jaldavex.androidsportmodule.domain.cashout

import com.jaldavex.androidsportmodule.domain.cashout.api.v3.toDomain
import com.jaldavex.androidsportmodule.domain.cashout.model.Cashout
import com.jaldavex.androidsportmodule.domain.cashout.model.CashoutCheck
import com.jaldavex.androidsportmodule.domain.cashout.model.CashoutResult
import com.jaldavex.androidsportmodule.domain.cashout.model.PlaceCashout
import com.jaldavex.androidsportmodule.domain.cashout.model.toDomain
import com.jaldavex.androidsportmodule.domain.cashout.model.toDto
import io.reactivex.Single
import retrofit2.Retrofit
import javax.inject.Inject
import javax.inject.Named

class CashoutApiClient @Inject constructor(@Named("universeRetrofit") retrofit: Retrofit) {

    /**
     * This is created once per client from the injected Retrofit, so every call shares one
     * generated service implementation.
     */
    private val service = retrofit.create(CashoutService::class.java)

    fun cashouts(): Single<List<Cashout>> {
        return service.cashouts().map { stakeUSet ->
            stakeUSet.toDomain()

        }
    }

    fun checkCashout(stakeId: Long, isLive: Boolean): Single<CashoutCheck> = service.checkCashout(stakeId, isLive).map { it.toDomain() }

    fun placeCashout(placeCashout: PlaceCashout): Single<CashoutResult> = service.placeCashout(placeCashout.toDto()).map { it.toDomain() }

}
