/*
 * Dagger factory that builds a new ClaimableMapper on each get call, fetching the image URL mapper
 * from its Provider at that moment; the companion functions create the factory or the mapper
 * directly.
 */
package app.mapping

import dagger.internal.Factory
import javax.inject.Provider

/**
 * Provides [ClaimableMapper] instances.
 */
public class ClaimableMapperProvider(
    private val imageUrlsMapper: Provider<ChallengeImageUrlsMapper>,
) : Factory<ClaimableMapper> {
    public override fun `get`(): ClaimableMapper = createClaimableMapper(imageUrlsMapper.get())

    public companion object {
        @JvmStatic
        public fun create(imageUrlsMapper: Provider<ChallengeImageUrlsMapper>): ClaimableMapperProvider = ClaimableMapperProvider(imageUrlsMapper)

        public fun createClaimableMapper(imageUrlsMapper: ChallengeImageUrlsMapper): ClaimableMapper = ClaimableMapper(imageUrlsMapper)
    }
}
