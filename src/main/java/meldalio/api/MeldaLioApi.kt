/*
 * Retrofit API fetching feature flip states for the given names and version; each list element
 * becomes its own feature_names query parameter.
 */
package meldalio.api

import com.jaldavex.core.meldalio.data.api.dto.MeldaLioDto
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface MeldaLioApi {

    @Headers("isPublic: true")
    @GET("v2/featureflipping")
    suspend fun getFeatureFlips(
        @Query("feature_names") featureNames: List<String>,
        @Query("version") version: String
    ): List<MeldaLioDto>
}
