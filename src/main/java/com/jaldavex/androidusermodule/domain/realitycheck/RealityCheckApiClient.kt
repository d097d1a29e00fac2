/*
 * Thin pass-through that hands the last movement id and login date to the injected Retrofit
 * service and returns its single-response transaction request unchanged.
 */
package com.jaldavex.androidusermodule.domain.realitycheck

import com.jaldavex.androidusermodule.domain.realitycheck.model.RealityCheckTransactions

import javax.inject.Inject

import io.reactivex.Single

class RealityCheckApiClient @Inject constructor(
    private val realityCheckService: RealityCheckService
) {

    fun getRealityCheckTransactions(lastMvt: Long?, lastLogin: String): Single<RealityCheckTransactions> {
        return realityCheckService.getUserRealityCheckTransactions(lastMvt, lastLogin)
    }
}
