/*
 * Converts the server's six opt-in flags to a map keyed by BetNotificationType and back, using the
 * same six key-to-field pairs both ways, so a map from toCategoryMap goes through toPreferencesDto
 * unchanged. For example, a map holding only SPORT to true sends optInPushSport true and the other
 * five false.
 */
package mapping

import com.jaldavex.feature.notification.data.dto.DeviceNotificationPreferencesDto
import com.jaldavex.feature.notification.data.dto.NotificationPreferencesDto
import javax.inject.Inject
import model.BetNotificationType

/**
 * Converts between the server's communication preferences and the per category switches.
 */
class NotificationMapper @Inject constructor() {

    /**
     * The result always has all six keys, the SMS and email flags among the push categories.
     */
    fun toCategoryMap(dto: NotificationPreferencesDto): Map<BetNotificationType, Boolean> = mapOf(
        BetNotificationType.SPORT to dto.optInPushSport,
        BetNotificationType.BET_WON to dto.optInPushBetWon,
        BetNotificationType.CASINO to dto.optInPushCasino,
        BetNotificationType.POKER to dto.optInPushPoker,
        BetNotificationType.SMS to dto.optInText,
        BetNotificationType.EMAIL to dto.optInEmail,
    )

    /** A category missing from [categories] is sent as switched off. */
    fun toPreferencesDto(categories: Map<BetNotificationType, Boolean>) = NotificationPreferencesDto(
        optInPushSport = categories[BetNotificationType.SPORT] == true,
        optInPushBetWon = categories[BetNotificationType.BET_WON] == true,
        optInPushCasino = categories[BetNotificationType.CASINO] == true,
        optInPushPoker = categories[BetNotificationType.POKER] == true,
        optInText = categories[BetNotificationType.SMS] == true,
        optInEmail = categories[BetNotificationType.EMAIL] == true,
    )

    /**
     * The device-wide push switch travels in its own DTO, apart from the category flags.
     */
    fun toDeviceDto(isEnabled: Boolean) = DeviceNotificationPreferencesDto(devicePushOptIn = isEnabled)
}
