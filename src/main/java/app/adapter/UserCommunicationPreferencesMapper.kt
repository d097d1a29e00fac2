package app.adapter

import com.jaldavex.feature.settings.data.dto.UserCommunicationPreferencesDto
import preferences.UserCommunicationPreferences

class UserCommunicationPreferencesMapper {
    fun UserCommunicationPreferencesDto.toDomain(): UserCommunicationPreferences =
        UserCommunicationPreferences(
            optInEmail = optInEmail,
            optInPush = optInPush,
            optInSMS = optInSms,
            optInPushBetWon = optInPushBetWon,
        )

    fun UserCommunicationPreferences.toDto(): UserCommunicationPreferencesDto =
        UserCommunicationPreferencesDto(
            optInEmail = optInEmail,
            optInPush = optInPush,
            optInSms = optInSMS,
            optInPushBetWon = optInPushBetWon,
        )
}
