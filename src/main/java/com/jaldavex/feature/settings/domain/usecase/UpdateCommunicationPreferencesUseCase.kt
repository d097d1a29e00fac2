/*
 * Turns up to four optional opt-in flags into one UserCommunicationPreferences and returns the
 * repository's save Completable unchanged.
 */
package com.jaldavex.feature.settings.domain.usecase

import io.reactivex.Completable
import model.UserCommunicationPreferences
import repository.CommunicationPreferencesRepository

public class UpdateCommunicationPreferencesUseCase(
    private val communicationPreferencesRepository: CommunicationPreferencesRepository,
) {
    /**
     * Each omitted flag is passed on as null. For example, update(isPushAllowed = true) saves
     * optInPush = true, with optInEmail, optInSMS and optInPushBetWon all null.
     */
    public fun update(
        isSmsAllowed: Boolean? = null,
        isPushAllowed: Boolean? = null,
        isEmailAllowed: Boolean? = null,
        isBetWonNotificationAllowed: Boolean? = null,
    ): Completable =
        communicationPreferencesRepository.savePreferences(
            UserCommunicationPreferences(
                optInEmail = isEmailAllowed,
                optInPush = isPushAllowed,
                optInSMS = isSmsAllowed,
                optInPushBetWon = isBetWonNotificationAllowed,
            ),
        )
}
