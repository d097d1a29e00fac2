/*
 * Wraps a RegisterService that Retrofit builds from the injected "globalRetrofit" instance and
 * exposes its registration lookups and availability checks as RxJava Singles. Reference lists turn
 * a null body into an empty list. District and profession entries are converted to domain types.
 * The civil and tax id checks reduce their response to a Boolean.
 */
package com.jaldavex.androidusermodule.domain.register

import com.jaldavex.androidusermodule.domain.register.model.District
import com.jaldavex.androidusermodule.domain.register.model.Profession
import com.jaldavex.androidusermodule.domain.register.model.toDomain
import com.jaldavex.androidusermodule.domain.town.Town
import com.jaldavex.androidusermodule.domain.town.toDomain
import com.jaldavex.androidusermodule.domain.user.model.register.Country
import com.jaldavex.androidusermodule.domain.user.model.register.SecurityQuestion
import com.jaldavex.sdk.extension.isTrue

import javax.inject.Inject
import javax.inject.Named

import io.reactivex.Single

import retrofit2.Retrofit

class RegisterApiClient @Inject constructor(@Named("globalRetrofit") retrofit: Retrofit) {

    /**
     * Created once per client, and every method below delegates to this one service instance.
     */
    private val service = retrofit.create(RegisterService::class.java)

    fun getCountriesAndCurrencies(): Single<CountryCurrencyResponse> = service.getCountriesAndCurrencies()

    /**
     * orEmpty turns a null body into an empty list, and mapNotNull skips null elements, so one
     * missing entry does not drop the whole list.
     */
    fun getPtDistricts(): Single<List<District>> = service.getPtDistricts()!!
        .map { it.orEmpty().mapNotNull { it?.toDomain() } }

    fun getPtNationalities(): Single<List<Country>> = service.getPtNationalities()!!.map { it.orEmpty() }

    fun getPtProfessions(): Single<List<Profession>> = service.getPtProfessions()!!
        .map { it.orEmpty().mapNotNull { it?.toDomain() } }

    fun getSecurityQuestions(): Single<List<SecurityQuestion>> = service.getSecurityQuestions()!!.map { it.orEmpty() }

    /**
     * The safe call passes even a null response on to isTrue instead of throwing inside map;
     * isTaxIdAvailable follows the same pattern.
     */
    fun isCivilIdAvailable(civilId: String): Single<Boolean> = service.isCivilIdAvailable(civilId)!!
        .map { it?.isAvailable.isTrue() }

    fun isTaxIdAvailable(taxNumber: String): Single<Boolean> = service.isTaxIdAvailable(taxNumber)!!
        .map { it?.isAvailable.isTrue() }

    fun searchTown(input: String): Single<List<Town>> =
        service.searchTowns(input).map { dtoList -> dtoList.map { dto -> dto.toDomain() } }

    /**
     * The calls from here down return the service's own types without mapping.
     */
    fun usernameIsAvailable(referralUsername: String) = service.usernameIsAvailable(referralUsername)

    fun validateEmail(email: String) = service.validateEmail(email)

    fun validatePromoCode(text: String) = service.validatePromoCode(text)

    fun validateUsernameAndGetSuggestedNamesIfNotValid(username: String) =
        service.validateUsernameAndGetSuggestedNamesIfNotValid(UsernameValidationRequest(username))

}
