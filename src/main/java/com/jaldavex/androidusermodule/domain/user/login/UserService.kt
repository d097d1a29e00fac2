/*
 * Declares the Retrofit endpoints for the three account reactivation steps and for user
 * registration. Each one is a POST with a JSON body and a single RxJava result. The paths are
 * relative, so they resolve against the base URL of the Retrofit instance that builds the proxy.
 */
package com.jaldavex.androidusermodule.domain.user.login

import com.jaldavex.androidusermodule.domain.accountreactivation.ReactivationAccountRequest
import com.jaldavex.androidusermodule.domain.accountreactivation.ReactivationAccountResponse
import com.jaldavex.androidusermodule.domain.register.RegisterRequest
import com.jaldavex.androidusermodule.domain.register.api.RegisterResponseDto
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface UserService {

    /**
     * Every method here carries the same isPublic header, so a new endpoint meant to behave the
     * same way needs it as well.
     */
    @Headers("isPublic: true")
    @POST("Reactivate/ReactivateStep1")
    fun reactivateStep1(@Body request: ReactivationAccountRequest): Single<ReactivationAccountResponse>

    @Headers("isPublic: true")
    @POST("Reactivate/ReactivateStep2")
    fun reactivateStep2(@Body request: ReactivationAccountRequest): Single<ReactivationAccountResponse>

    @Headers("isPublic: true")
    @POST("Reactivate/ReactivateStep3")
    fun reactivateStep3(@Body request: ReactivationAccountRequest): Single<ReactivationAccountResponse>

    @Headers("isPublic: true")
    @POST("Register/User")
    fun register(@Body request: RegisterRequest): Single<RegisterResponseDto>

    /**
     * Same body and result type as register, and only the path differs. UserApiClient chooses
     * between the two.
     */
    @Headers("isPublic: true")
    @POST("pt/register/User")
    fun registerPt(@Body request: RegisterRequest): Single<RegisterResponseDto>

}
