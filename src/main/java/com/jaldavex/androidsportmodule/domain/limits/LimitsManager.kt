/*
 * Gives access to a user's limits through LimitsApiClient and keeps the user status in step after
 * limits are changed.
 */
package com.jaldavex.androidsportmodule.domain.limits

import com.jaldavex.androidsportmodule.domain.limits.api.LimitsRequest
import com.jaldavex.androidsportmodule.domain.limits.api.UpdateLimitsDto
import com.jaldavex.androidsportmodule.domain.limits.model.Limits
import common.core.user.status.UserStatusManager
import javax.inject.Inject
import io.reactivex.Single

class LimitsManager @Inject constructor(
    private val limitsApiClient: LimitsApiClient,
    private val userStatusManager: UserStatusManager
) {
    fun getLimits(): Single<Limits> = limitsApiClient.getLimits()

    /**
     * refresh runs only after the update succeeds. A failed call skips it and passes the error on
     * to the subscriber.
     */
    fun updateLimits(limitsRequest: LimitsRequest): Single<UpdateLimitsDto> =
        limitsApiClient.updateLimits(limitsRequest)
            .doOnSuccess { userStatusManager.refresh() }
}
