/*
 * Factory that builds OtaTranslationsRepository from providers of Retrofit and AppBuildConstants:
 * create wraps the providers, while get resolves them and delegates to createRepository, which can
 * also be called directly with ready instances.
 */
package app.ota

import build.constants.AppBuildConstants
import dagger.internal.Factory
import retrofit2.Retrofit

class OtaTranslationsRepositoryFactory(
    private val retrofit: javax.inject.Provider<Retrofit>,
    private val appBuildConstants: javax.inject.Provider<AppBuildConstants>,
) : Factory<OtaTranslationsRepository> {
    /**
     * Each call reads both providers and constructs a new repository, so no instance is kept
     * between calls.
     */
    override fun get(): OtaTranslationsRepository =
        createRepository(
            retrofit = retrofit.get(),
            appBuildConstants = appBuildConstants.get(),
        )

    companion object {
        @JvmStatic
        fun create(
            retrofit: javax.inject.Provider<Retrofit>,
            appBuildConstants: javax.inject.Provider<AppBuildConstants>,
        ) = OtaTranslationsRepositoryFactory(
            retrofit = retrofit,
            appBuildConstants = appBuildConstants,
        )

        fun createRepository(
            retrofit: Retrofit,
            appBuildConstants: AppBuildConstants,
        ) = OtaTranslationsRepository(
            retrofit = retrofit,
            appBuildConstants = appBuildConstants,
        )
    }
}
