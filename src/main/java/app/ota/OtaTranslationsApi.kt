package app.ota

import com.jaldavex.brimeto.data.model.OtaVersionDto
import io.reactivex.x_2
import vt0.f_2

interface OtaTranslationsApi {
    /**
     * Returns entries per app version; the repository keeps only this build's one.
     */
    @f_2("ota-translations")
    fun fetchTranslations(): x_2<List<OtaVersionDto>>
}
