/*
 * Converts communication opt-in preferences between the settings DTO and the domain model in both
 * directions, field for field; both converters are member extensions, so callers need a mapper
 * instance in scope.
 */
package app.adapter

import com.jaldavex.feature.settings.data.dto.UserCommunicationPreferencesDto
import model.UserCommunicationPreferences

class UserCommunicationPreferencesMapper {
    /**
     * Only the SMS field's name differs in casing, optInSms on the DTO and optInSMS in the domain
     * model.
     */
    internal fun UserCommunicationPreferencesDto.toDomain(): UserCommunicationPreferences =
        UserCommunicationPreferences(
            optInEmail = optInEmail,
            optInPush = optInPush,
            optInSMS = optInSms,
            optInPushBetWon = optInPushBetWon,
        )

    internal fun UserCommunicationPreferences.toDto(): UserCommunicationPreferencesDto =
        UserCommunicationPreferencesDto(
            optInEmail = optInEmail,
            optInPush = optInPush,
            optInSms = optInSMS,
            optInPushBetWon = optInPushBetWon,
        )
}
