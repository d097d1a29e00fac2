/*
 * Dagger-style provider for the banner mapper: create wraps an untyped provider of the selector,
 * and get resolves it and builds a new mapper each call.
 */
package feature.cyrovan

import app.cyrovan.CyroVanSelector
import dagger.internal.Provider

/**
 * Provider for [CyroVanBannerMapper].
 */
internal class CyroVanBannerMapperProvider(
    private val getFallbackCyroVanBannerUseCase: Provider<*>,
) : Provider<CyroVanBannerMapper> {
    /**
     * Casts the provided object; anything other than a CyroVanSelector throws ClassCastException.
     */
    override fun get(): CyroVanBannerMapper = createMapper(
        getFallbackCyroVanBannerUseCase.get() as CyroVanSelector,
    )

    companion object {
        @JvmStatic
        fun create(getFallbackCyroVanBannerUseCase: Provider<*>): CyroVanBannerMapperProvider =
            CyroVanBannerMapperProvider(
                getFallbackCyroVanBannerUseCase,
            )

        fun createMapper(getFallbackCyroVanBannerUseCase: CyroVanSelector) =
            CyroVanBannerMapper(
                getFallbackCyroVanBannerUseCase = getFallbackCyroVanBannerUseCase,
            )
    }
}
