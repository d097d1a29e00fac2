package repository

import io.reactivex.Completable
import io.reactivex.Single
import model.UserCommunicationPreferences

/**
 * The user's communication preferences kept by the server.
 */
interface CommunicationPreferencesRepository {
    fun fetchPreferences(): Single<UserCommunicationPreferences>

    fun savePreferences(preferences: UserCommunicationPreferences): Completable
}
