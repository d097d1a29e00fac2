package com.jaldavex.androidusermodule.domain.register

import com.jaldavex.androidusermodule.domain.register.api.CivilIdAvailableDto
import com.jaldavex.androidusermodule.domain.register.api.DistrictDto
import com.jaldavex.androidusermodule.domain.register.api.ProfessionDto
import com.jaldavex.androidusermodule.domain.register.api.TaxNumberAvailableDto
import com.jaldavex.androidusermodule.domain.user.model.register.Country
import com.jaldavex.androidusermodule.domain.user.model.register.SecurityQuestion
import com.jaldavex.data.register.TownDto
import n.b.x_2
import v.b0.Body
import v.b0.GET
import v.b0.Headers
import v.b0.POST

/**
 * Registration lookups and availability checks; every endpoint here carries the same isPublic
 * header line.
 */
interface RegisterService {

    /**
     * The town name is posted as the whole request body, not wrapped in an object.
     */
    @POST("Register/ExistingCities")
    @Headers("isPublic: true;")
    fun searchTowns(@Body townName: String?): x_2<List<TownDto>>

    @POST("Register/Promo/Valid")
    @Headers("isPublic: true;")
    fun validatePromoCode(@Body promoCode: String?): x_2<PromoValidResponse>

    @POST("Register/Username/Available")
    @Headers("isPublic: true;")
    fun usernameIsAvailable(@Body username: String?): x_2<UsernameAvailableResponse>

    /**
     * Unlike usernameIsAvailable, this call wraps the name in UsernameValidationRequest and
     * returns a list of strings.
     */
    @POST("Register/ValidateUsernameAndGetSuggestedNamesIfNotValid")
    @Headers("isPublic: true;")
    fun validateUsernameAndGetSuggestedNamesIfNotValid(@Body usernameValidationRequest: UsernameValidationRequest?): x_2<List<String>>

    /**
     * Both the list and the wrapper are nullable, so callers must handle a null result.
     */
    @GET("Register/SecurityQuestions")
    @Headers("isPublic: true;")
    fun getSecurityQuestions(): x_2<List<SecurityQuestion>?>?

    @POST("Register/v2/Email/Valid")
    @Headers("isPublic: true;")
    fun validateEmail(@Body email: String?): x_2<EmailValidResponse>

    @GET("Register/CountriesCurrency")
    @Headers("isPublic: true;")
    fun getCountriesAndCurrencies(): x_2<CountryCurrencyResponse>

    /**
     * The pt/ endpoints return nullable results; districts and professions may also contain null
     * items.
     */
    @GET("pt/register/nationalities")
    @Headers("isPublic: true;")
    fun getPtNationalities(): x_2<List<Country>?>?

    @POST("pt/register/taxid/available")
    @Headers("isPublic: true;")
    fun isTaxIdAvailable(@Body taxId: String?): x_2<TaxNumberAvailableDto?>?

    @POST("pt/register/civilid/available")
    @Headers("isPublic: true;")
    fun isCivilIdAvailable(@Body civilId: String?): x_2<CivilIdAvailableDto?>?

    @GET("pt/register/districts")
    @Headers("isPublic: true;")
    fun getPtDistricts(): x_2<List<DistrictDto?>?>?

    @GET("pt/register/professions")
    @Headers("isPublic: true;")
    fun getPtProfessions(): x_2<List<ProfessionDto?>?>?
}
