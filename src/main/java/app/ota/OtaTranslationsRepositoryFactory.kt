package app.ota

import build.constants.AppBuildConstants
import mo0.c_2
import retrofit2.Retrofit

/**
 * Each get() builds a new repository from both providers; nothing is cached here.
 */
class OtaTranslationsRepositoryFactory(
    private val retrofit: vq0.a_2<Retrofit>,
    private val appBuildConstants: vq0.a_2<AppBuildConstants>,
) : c_2<OtaTranslationsRepository> {
    override fun get(): OtaTranslationsRepository =
        createRepository(
            retrofit = retrofit.get(),
            appBuildConstants = appBuildConstants.get(),
        )

    companion object {
        @JvmStatic
        fun create(
            retrofit: vq0.a_2<Retrofit>,
            appBuildConstants: vq0.a_2<AppBuildConstants>,
        ) = OtaTranslationsRepositoryFactory(
            retrofit = retrofit,
            appBuildConstants = appBuildConstants,
        )

        // Also usable directly when a Retrofit and AppBuildConstants are already at hand.
        fun createRepository(
            retrofit: Retrofit,
            appBuildConstants: AppBuildConstants,
        ) = OtaTranslationsRepository(
            retrofit = retrofit,
            appBuildConstants = appBuildConstants,
        )
    }
}
