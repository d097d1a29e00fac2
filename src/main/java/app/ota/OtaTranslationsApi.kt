/*
 * Declares the Retrofit GET call returning the list of versioned translation entries.
 */
package app.ota

import com.jaldavex.brimeto.data.model.OtaVersionDto
import io.reactivex.Single
import retrofit2.http.GET

internal interface OtaTranslationsApi {
    @GET("ota-translations")
    fun fetchTranslations(): Single<List<OtaVersionDto>>
}
