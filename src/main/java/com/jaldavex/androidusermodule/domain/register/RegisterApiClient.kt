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

import n.b.x_2

import retrofit2.Retrofit

/**
 * The service is built from the Retrofit instance bound as globalRetrofit, so every call here uses
 * that instance's configuration.
 */
class RegisterApiClient @Inject constructor(@Named("globalRetrofit") retrofit: Retrofit) {

    /**
     * Created once per client and reused for every request.
     */
    private val service = retrofit.create(RegisterService::class.java)

    fun getCountriesAndCurrencies(): x_2<CountryCurrencyResponse> = service.getCountriesAndCurrencies()

    fun getPtDistricts(): x_2<List<District>> = service.getPtDistricts()
        .d { it.map { it.toDomain() } }

    fun getPtNationalities(): x_2<List<Country>> = service.getPtNationalities()

    fun getPtProfessions(): x_2<List<Profession>> = service.getPtProfessions()
        .d { it.map { it.toDomain() } }

    fun getSecurityQuestions(): x_2<List<SecurityQuestion>> = service.getSecurityQuestions()

    /**
     * Only the response's isAvailable flag is exposed, reduced to a Boolean through isTrue.
     */
    fun isCivilIdAvailable(civilId: String): x_2<Boolean> = service.isCivilIdAvailable(civilId)
        .d { it.isAvailable.isTrue() }

    fun isTaxIdAvailable(taxNumber: String): x_2<Boolean> = service.isTaxIdAvailable(taxNumber)
        .d { it.isAvailable.isTrue() }

    fun searchTown(input: String): x_2<List<Town>> =
        service.searchTowns(input).d { dtoList -> dtoList.map { dto -> dto.toDomain() } }

    /**
     * These pass the service's response types through unchanged, with no mapping to domain models.
     */
    fun usernameIsAvailable(referralUsername: String) = service.usernameIsAvailable(referralUsername)

    fun validateEmail(email: String) = service.validateEmail(email)

    fun validatePromoCode(text: String) = service.validatePromoCode(text)

    /**
     * The username is sent wrapped in a UsernameValidationRequest rather than as a bare string.
     */
    fun validateUsernameAndGetSuggestedNamesIfNotValid(username: String) =
        service.validateUsernameAndGetSuggestedNamesIfNotValid(UsernameValidationRequest(username))

}
