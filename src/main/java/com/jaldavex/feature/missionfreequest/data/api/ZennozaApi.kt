package com.jaldavex.feature.missionfreequest.data.api

import com.jaldavex.feature.missionfreequest.data.api.dto.ZennozaDetailsDto
import vt0.f_2
import vt0.s_2

interface ZennozaApi {
    /**
     * The {identifier} placeholder must match the name given on the parameter annotation.
     */
    @f_2("v2/me/missions/{identifier}")
    suspend fun getDetails(@s_2("identifier") identifier: String): ZennozaDetailsDto
}
