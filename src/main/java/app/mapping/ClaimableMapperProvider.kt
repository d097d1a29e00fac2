package app.mapping

import mo0.c_2
import vq0.a_2

/**
 * Provides [ClaimableMapper] instances.
 */
public class ClaimableMapperProvider(
    private val imageUrlsMapper: a_2<ChallengeImageUrlsMapper>,
) : c_2<ClaimableMapper> {
    /**
     * Every call builds a new mapper and resolves the image mapper dependency at that moment, so
     * nothing is cached.
     */
    public override fun `get`(): ClaimableMapper = createClaimableMapper(imageUrlsMapper.get())

    public companion object {
        @JvmStatic
        public fun create(imageUrlsMapper: a_2<ChallengeImageUrlsMapper>): ClaimableMapperProvider = ClaimableMapperProvider(imageUrlsMapper)

        // This builds the mapper directly from an already resolved dependency.
        public fun createClaimableMapper(imageUrlsMapper: ChallengeImageUrlsMapper): ClaimableMapper = ClaimableMapper(imageUrlsMapper)
    }
}
