/*
 * Retrofit contract for the update check: one suspending GET whose five path segments are filled
 * from the arguments in template order, with the response body parsed into UpdateDto.
 */
package app.update

import com.jaldavex.update.api.dto.UpdateDto
import retrofit2.http.GET
import retrofit2.http.Path

interface UpdateApi {
    @GET("check-update/{regulation}/{platform}/{universe}/{version}/{store}")
    suspend fun checkUpdate(@Path("regulation") regulation: String,
                            @Path("platform") platform: String,
                            @Path("universe") universe: String,
                            @Path("version") version: String,
                            @Path("store") store: String): UpdateDto
}
