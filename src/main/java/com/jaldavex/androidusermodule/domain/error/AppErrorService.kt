package com.jaldavex.androidusermodule.domain.error

import com.jaldavex.androidusermodule.domain.api.LegalContextDto
import com.jaldavex.androidusermodule.domain.register.RegisterBannerResponse
import n.b.x_2
import v.b0.e
import v.b0.i_2
import v.b0.r_2

/**
 * The quoted strings in the annotations, not the Kotlin parameter names, are what each value is
 * tied to. Renaming a parameter leaves them unchanged.
 */
interface AppErrorService {

    @e("universe/isrestricted")
    @i_2("isPublic: true;")
    fun isRestrictedUniverse(): x_2<Boolean>

    @e("banner/PartnerHeaderNative")
    @i_2("isPublic: true")
    fun loadRegisterBanner(@r_2("Partner") partner: String,
                           @r_2("Area") area: String): x_2<RegisterBannerResponse>

    @e("pub/update")
    @i_2("isPublic: true;")
    fun getAppUpdate(@r_2("channel") channel: String,
                     @r_2("universe") universe: String,
                     @r_2("appName") appName: String,
                     @r_2("version") version: String,
                     @r_2("lang") lang: String): x_2<AppUpdate>

    @e("legal/context")
    @i_2("isPublic: true;")
    fun getLegalContext(): x_2<LegalContextDto>

    @e("legal/redirection")
    @i_2("isPublic: true;")
    fun isForbiddenLocalization(): x_2<LocalizationRestriction>

}
