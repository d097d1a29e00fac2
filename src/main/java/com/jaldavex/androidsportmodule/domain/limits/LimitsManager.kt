package com.jaldavex.androidsportmodule.domain.limits

import com.jaldavex.androidsportmodule.domain.limits.api.LimitsRequest
import com.jaldavex.androidsportmodule.domain.limits.api.UpdateLimitsDto
import com.jaldavex.androidsportmodule.domain.limits.model.Limits
import common.core.user.status.UserStatusManager
import javax.inject.Inject
import n.b.x_2

class LimitsManager @Inject constructor(
    private val limitsApiClient: LimitsApiClient,
    private val userStatusManager: UserStatusManager
) {
    fun getLimits(): x_2<Limits> = limitsApiClient.getLimits()

    /**
     * Only updates chain userStatusManager.refresh() through d; getLimits is passed straight
     * through without it.
     */
    fun updateLimits(limitsRequest: LimitsRequest): x_2<UpdateLimitsDto> =
        limitsApiClient.updateLimits(limitsRequest)
            .d { userStatusManager.refresh() }
}
