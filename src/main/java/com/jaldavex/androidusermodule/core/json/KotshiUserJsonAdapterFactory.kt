/*
 * Supplies Moshi with JSON adapters for this module's DTO and request types. Moshi passes in the
 * requested type, and the factory reduces it to its raw class. It maps fifteen known classes to
 * their matching Kotshi adapter and returns null for everything else, so Moshi moves on to its
 * other factories. UserJsonAdapterFactory.INSTANCE refers to this singleton, which is the handle
 * used to register it.
 */
package com.jaldavex.androidusermodule.core.json

import com.jaldavex.androidusermodule.domain.api.KotshiLegalContextDtoJsonAdapter
import com.jaldavex.androidusermodule.domain.api.LegalContextDto
import com.jaldavex.androidusermodule.domain.error.AppUpdate
import com.jaldavex.androidusermodule.domain.error.AppUpdateInfo
import com.jaldavex.androidusermodule.domain.error.KotshiAppUpdateInfoJsonAdapter
import com.jaldavex.androidusermodule.domain.error.KotshiAppUpdateJsonAdapter
import com.jaldavex.androidusermodule.domain.error.KotshiLocalizationRestrictionJsonAdapter
import com.jaldavex.androidusermodule.domain.error.LocalizationRestriction
import com.jaldavex.androidusermodule.domain.realitycheck.api.KotshiRealityCheckLegalSettingDtoJsonAdapter
import com.jaldavex.androidusermodule.domain.realitycheck.api.RealityCheckLegalSettingDto
import com.jaldavex.androidusermodule.domain.register.KotshiRegisterRequestJsonAdapter
import com.jaldavex.androidusermodule.domain.register.RegisterRequest
import com.jaldavex.androidusermodule.domain.register.api.CivilIdAvailableDto
import com.jaldavex.androidusermodule.domain.register.api.DistrictDto
import com.jaldavex.androidusermodule.domain.register.api.KotshiCivilIdAvailableDtoJsonAdapter
import com.jaldavex.androidusermodule.domain.register.api.KotshiDistrictDtoJsonAdapter
import com.jaldavex.androidusermodule.domain.register.api.KotshiProfessionDtoJsonAdapter
import com.jaldavex.androidusermodule.domain.register.api.KotshiRegisterResponseDtoJsonAdapter
import com.jaldavex.androidusermodule.domain.register.api.KotshiTaxNumberAvailableDtoJsonAdapter
import com.jaldavex.androidusermodule.domain.register.api.ProfessionDto
import com.jaldavex.androidusermodule.domain.register.api.RegisterResponseDto
import com.jaldavex.androidusermodule.domain.register.api.TaxNumberAvailableDto
import com.jaldavex.androidusermodule.domain.user.login.api.KotshiLoginTokenDtoJsonAdapter
import com.jaldavex.androidusermodule.domain.user.login.api.LoginTokenDto
import com.jaldavex.androidusermodule.domain.user.personalinformation.dto.AddressDto
import com.jaldavex.androidusermodule.domain.user.personalinformation.dto.KotshiAddressDtoJsonAdapter
import com.jaldavex.androidusermodule.domain.user.personalinformation.dto.KotshiPersonalInformationDtoJsonAdapter
import com.jaldavex.androidusermodule.domain.user.personalinformation.dto.KotshiPhoneNumberDtoJsonAdapter
import com.jaldavex.androidusermodule.domain.user.personalinformation.dto.PersonalInformationDto
import com.jaldavex.androidusermodule.domain.user.personalinformation.dto.PhoneNumberDto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import java.lang.reflect.Type

/**
 * Stateless singleton, so the same instance can be added to any number of Moshi builders.
 */
object KotshiUserJsonAdapterFactory : UserJsonAdapterFactory() {
    override fun create(
            type: Type,
            annotations: Set<Annotation>,
            moshi: Moshi
    ): JsonAdapter<*>? {
        // A request that carries any qualifier annotation is left to other factories, so null is
        // returned before the type is inspected.
        if (!annotations.isEmpty()) {
            return null
        }

        // The raw class drops generic arguments. A request for List<AddressDto> yields List, which
        // matches no branch here, so only direct requests for the listed classes are served.
        val rawType: Class<*> = Types.getRawType(type)

        var adapter: JsonAdapter<*>?
        adapter = when {
            rawType == LegalContextDto::class.java -> KotshiLegalContextDtoJsonAdapter(moshi)
            rawType == AppUpdateInfo::class.java -> KotshiAppUpdateInfoJsonAdapter(moshi)
            rawType == AppUpdate::class.java -> KotshiAppUpdateJsonAdapter(moshi)
            rawType == LocalizationRestriction::class.java -> KotshiLocalizationRestrictionJsonAdapter()
            rawType == RealityCheckLegalSettingDto::class.java -> KotshiRealityCheckLegalSettingDtoJsonAdapter()
            rawType == RegisterRequest::class.java -> KotshiRegisterRequestJsonAdapter(moshi)
            rawType == CivilIdAvailableDto::class.java -> KotshiCivilIdAvailableDtoJsonAdapter()
            rawType == DistrictDto::class.java -> KotshiDistrictDtoJsonAdapter()
            rawType == ProfessionDto::class.java -> KotshiProfessionDtoJsonAdapter()
            rawType == RegisterResponseDto::class.java -> KotshiRegisterResponseDtoJsonAdapter(moshi)
            rawType == TaxNumberAvailableDto::class.java -> KotshiTaxNumberAvailableDtoJsonAdapter()
            rawType == LoginTokenDto::class.java -> KotshiLoginTokenDtoJsonAdapter()
            rawType == AddressDto::class.java -> KotshiAddressDtoJsonAdapter()
            rawType == PersonalInformationDto::class.java -> KotshiPersonalInformationDtoJsonAdapter(moshi)
            rawType == PhoneNumberDto::class.java -> KotshiPhoneNumberDtoJsonAdapter()
            else -> null
        }

        // When no branch matched, the adapter is null and the method reaches the final return
        // null, which tells Moshi to try its next factory.
        if (adapter != null) {
            return adapter
        }

        return null
    }
}
