/*
 * Fetches every versioned translation entry and emits, as a Single, only the items for the running
 * app's version name.
 */
package app.ota

import build.constants.AppBuildConstants
import com.jaldavex.brimeto.data.model.OtaVersionDto
import retrofit2.Retrofit
import retrofit2.create

class OtaTranslationsRepository(
    retrofit: Retrofit,
    private val appBuildConstants: AppBuildConstants,
) {
    private val api = retrofit.create<OtaTranslationsApi>()

    internal fun getTranslations() =
        api.fetchTranslations()
            .map { list ->
                list.extractTranslations()
            }

    /**
     * The first entry whose version equals versionName wins; if none matches, or its items are
     * null, the result is an empty list.
     */
    private fun List<OtaVersionDto>.extractTranslations() =
        firstOrNull { otaTranslationsDto ->
            otaTranslationsDto.version == appBuildConstants.versionName
        }?.items.orEmpty()
}
