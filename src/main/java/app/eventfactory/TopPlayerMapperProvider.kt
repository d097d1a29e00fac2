/*
 * Dagger factory for TopPlayerMapper that keeps Providers for MatchMapper, TopPlayerImageUrls and
 * UtcDateMapper. create stores the providers without resolving them. createMapper builds a mapper
 * directly from resolved instances.
 */
package app.eventfactory

import app.competition.mapping.UtcDateMapper
import app.match.dto.MatchMapper
import dagger.internal.Factory
import javax.inject.Provider

class TopPlayerMapperProvider(
    private val scoreboardMapper: Provider<MatchMapper>,
    private val jerseyBackgroundOverlayMapper: Provider<TopPlayerImageUrls>,
    private val offeringDateMapper: Provider<UtcDateMapper>
) : Factory<TopPlayerMapper> {

    /**
     * Each call resolves all three providers and returns a new mapper, so any sharing of
     * dependencies is left to the providers' scopes.
     */
    override fun get(): TopPlayerMapper = createMapper(
        scoreboardMapper.get(),
        jerseyBackgroundOverlayMapper.get(),
        offeringDateMapper.get()
    )

    companion object {
        @JvmStatic
        fun create(
            scoreboardMapper: Provider<MatchMapper>,
            jerseyBackgroundOverlayMapper: Provider<TopPlayerImageUrls>,
            offeringDateMapper: Provider<UtcDateMapper>
        ) = TopPlayerMapperProvider(
            scoreboardMapper,
            jerseyBackgroundOverlayMapper,
            offeringDateMapper
        )

        fun createMapper(
            scoreboardMapper: MatchMapper,
            jerseyBackgroundOverlayMapper: TopPlayerImageUrls,
            offeringDateMapper: UtcDateMapper
        ) = TopPlayerMapper(scoreboardMapper, jerseyBackgroundOverlayMapper, offeringDateMapper)
    }
}
