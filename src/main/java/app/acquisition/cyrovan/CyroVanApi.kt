/*
 * Declares the Retrofit GET call for acquisition bonus data, returning an RxJava Single of the
 * DTO.
 */
package app.acquisition.cyrovan

import app.promotions.ProductVertical
import com.jaldavex.feature.acquisition.data.api.dto.CyroVanDto
import retrofit2.http.GET
import retrofit2.http.Query

interface CyroVanApi {
    /**
     * Retrofit leaves out any query parameter whose value is null, so partner, zone, footprint and
     * experience may be absent from the request.
     */
    @GET("v3/acquisition/bonus")
    fun getCyroVan(
        @Query("application_id") applicationId: String,
        @Query("universe") universe: ProductVertical,
        @Query("partner") partner: String?,
        @Query("zone") zone: String?,
        @Query("footprint") footprint: String?,
        @Query("experience") experience: String?
    ): io.reactivex.Single<CyroVanDto>
}
