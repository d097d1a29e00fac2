/*
 * Declares the Retrofit endpoints that the API client calls, each returning an RxJava Single. The
 * paths are relative, so Retrofit resolves them against the base URL of its instance. Every
 * request carries an isPublic header exactly as written in its annotation.
 */
package com.jaldavex.androidusermodule.domain.error

import com.jaldavex.androidusermodule.domain.api.LegalContextDto
import com.jaldavex.androidusermodule.domain.register.RegisterBannerResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface AppErrorService {

    @GET("universe/isrestricted")
    @Headers("isPublic: true;")
    fun isRestrictedUniverse(): Single<Boolean>

    @GET("banner/PartnerHeaderNative")
    @Headers("isPublic: true")
    fun loadRegisterBanner(@Query("Partner") partner: String,
                           @Query("Area") area: String): Single<RegisterBannerResponse>

    @GET("pub/update")
    @Headers("isPublic: true;")
    fun getAppUpdate(@Query("channel") channel: String,
                     @Query("universe") universe: String,
                     @Query("appName") appName: String,
                     @Query("version") version: String,
                     @Query("lang") lang: String): Single<AppUpdate>

    @GET("legal/context")
    @Headers("isPublic: true;")
    fun getLegalContext(): Single<LegalContextDto>

    @GET("legal/redirection")
    @Headers("isPublic: true;")
    fun isForbiddenLocalization(): Single<LocalizationRestriction>

}
