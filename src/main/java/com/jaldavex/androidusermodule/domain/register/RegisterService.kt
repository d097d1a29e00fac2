/*
 * Declares the Retrofit HTTP endpoints used during registration. Some are lookups: towns, security
 * questions, countries with currencies, and the pt/ lists of nationalities, districts and
 * professions. The others are checks: username, promo code, email, tax id and civil id. Each call
 * returns an RxJava Single, so the request runs only when subscribed and then emits one decoded
 * response or an error. Every endpoint sends the same isPublic header.
 */
package com.jaldavex.androidusermodule.domain.register

import com.jaldavex.androidusermodule.domain.register.api.CivilIdAvailableDto
import com.jaldavex.androidusermodule.domain.register.api.DistrictDto
import com.jaldavex.androidusermodule.domain.register.api.ProfessionDto
import com.jaldavex.androidusermodule.domain.register.api.TaxNumberAvailableDto
import com.jaldavex.androidusermodule.domain.user.model.register.Country
import com.jaldavex.androidusermodule.domain.user.model.register.SecurityQuestion
import com.jaldavex.data.register.TownDto
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Several return types allow a null Single and a null list, so callers must null-check both layers
 * before using the data.
 */
interface RegisterService {

    /**
     * Sends the town name as the raw request body rather than as a query parameter, so the
     * configured body converter decides how the string is encoded.
     */
    @POST("Register/ExistingCities")
    @Headers("isPublic: true;")
    fun searchTowns(@Body townName: String?): Single<List<TownDto>>

    /**
     * Like the username and email checks, this sends a bare nullable string as the body.
     */
    @POST("Register/Promo/Valid")
    @Headers("isPublic: true;")
    fun validatePromoCode(@Body promoCode: String?): Single<PromoValidResponse>

    /**
     * Answers only whether the name is available, unlike the next call, which returns a list of
     * strings.
     */
    @POST("Register/Username/Available")
    @Headers("isPublic: true;")
    fun usernameIsAvailable(@Body username: String?): Single<UsernameAvailableResponse>

    /**
     * Wraps the name in a UsernameValidationRequest object body instead of sending a bare string.
     */
    @POST("Register/ValidateUsernameAndGetSuggestedNamesIfNotValid")
    @Headers("isPublic: true;")
    fun validateUsernameAndGetSuggestedNamesIfNotValid(@Body usernameValidationRequest: UsernameValidationRequest?): Single<List<String>>

    /**
     * A GET without a body, whose Single and list may both be null by declaration.
     */
    @GET("Register/SecurityQuestions")
    @Headers("isPublic: true;")
    fun getSecurityQuestions(): Single<List<SecurityQuestion>?>?

    @POST("Register/v2/Email/Valid")
    @Headers("isPublic: true;")
    fun validateEmail(@Body email: String?): Single<EmailValidResponse>

    /**
     * Returns one combined response object rather than two separate lists.
     */
    @GET("Register/CountriesCurrency")
    @Headers("isPublic: true;")
    fun getCountriesAndCurrencies(): Single<CountryCurrencyResponse>

    /**
     * Uses the lowercase pt/ path prefix shared by the tax id, civil id, district and profession
     * calls below.
     */
    @GET("pt/register/nationalities")
    @Headers("isPublic: true;")
    fun getPtNationalities(): Single<List<Country>?>?

    @POST("pt/register/taxid/available")
    @Headers("isPublic: true;")
    fun isTaxIdAvailable(@Body taxId: String?): Single<TaxNumberAvailableDto?>?

    @POST("pt/register/civilid/available")
    @Headers("isPublic: true;")
    fun isCivilIdAvailable(@Body civilId: String?): Single<CivilIdAvailableDto?>?

    @GET("pt/register/districts")
    @Headers("isPublic: true;")
    fun getPtDistricts(): Single<List<DistrictDto?>?>?

    @GET("pt/register/professions")
    @Headers("isPublic: true;")
    fun getPtProfessions(): Single<List<ProfessionDto?>?>?
}
