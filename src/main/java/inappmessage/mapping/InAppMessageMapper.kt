package inappmessage.mapping

import app.platform.SystemWrapper
import com.jaldavex.inappmessage.dto.InAppMessageDto
import com.jaldavex.inappmessage.model.InAppMessage
import com.jaldavex.inappmessage.model.Template

internal object InAppMessageMapper {

    fun InAppMessageDto.toInAppMessage(
        systemWrapper: SystemWrapper,
        template: Template
    ) = InAppMessage(
        messageId = identifier,
        userMissionId = userMissionId,
        concreteMissionId = concreteMissionId,
        template = template,
        screens = screens.orEmpty(),
        displayCountLeftMax = displayCount ?: -1,
        priority = priority ?: 0,
        expirationLocalTimestampMilli = systemWrapper.getCurrentTimeMillis() +
            (expirationDelayInSeconds ?: 0L) * 1000,
        ctaDefinitiveAck = ctaDefinitiveAck
    )
}
