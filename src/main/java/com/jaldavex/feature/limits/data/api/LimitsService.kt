package com.jaldavex.feature.limits.data.api

import com.jaldavex.feature.limits.data.api.dto.LimitsDto
import com.jaldavex.feature.limits.data.api.dto.LimitsRequestDto
import vt0.a_2
import vt0.f_2
import vt0.o_2

internal interface LimitsService {

    /**
     * Reading and writing share this same path.
     */
    @f_2("v2/me/limits")
    suspend fun getLimits(): LimitsDto

    /**
     * Nothing is returned, so callers get no updated limits back.
     */
    @o_2("v2/me/limits")
    suspend fun postLimits(@a_2 dto: LimitsRequestDto)
}
