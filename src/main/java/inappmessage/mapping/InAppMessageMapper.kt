/*
 * Converts an in-app message DTO to its model, filling in defaults for absent fields.
 */
package inappmessage.mapping

import app.platform.SystemWrapper
import com.jaldavex.inappmessage.dto.InAppMessageDto
import com.jaldavex.inappmessage.model.InAppMessage
import com.jaldavex.inappmessage.model.Template

internal object InAppMessageMapper {

    /**
     * The expiry is fixed against the local clock at mapping time. A 60-second delay gives now
     * plus 60000 ms, and a null delay gives exactly the current time.
     */
    fun InAppMessageDto.toInAppMessage(
        systemWrapper: SystemWrapper,
        template: Template
    ) = InAppMessage(
        identifier = identifier,
        userMissionId = userMissionId,
        concreteMissionId = concreteMissionId,
        template = template,
        screens = screens.orEmpty(),
        maxDisplayCount = displayCount ?: -1,
        priority = priority ?: 0,
        expirationLocalTimestampMs = systemWrapper.currentTimeMillis() +
            (expirationDelayInSeconds ?: 0L) * 1000,
        ctaDefinitiveAck = ctaDefinitiveAck
    )
}
