package du

import com.jaldavex.feature.settings.data.dto.UserCommunicationPreferencesDto
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT

/**
 * The user's communication preferences on the server (the settings screen's switches).
 */
interface ApiClient {
    @GET("v2/me/communication-preferences")
    fun fetchPreferences(): Single<UserCommunicationPreferencesDto>

    @PUT("v2/me/communication-preferences")
    fun updatePreferences(@Body preferences: UserCommunicationPreferencesDto): Completable
}
