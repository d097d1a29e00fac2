/*
 * Dagger-style factory for MatchEventMapper. get resolves both providers on each call and passes
 * them to createMatchEventMapper, so every call yields a new mapper. The static create only stores
 * the providers. As in MatchEventMapper, one MatchMapper is aliased to CardEventMapper to tell the
 * two classes apart.
 */
package app.matches

import app.event3.MatchMapper as CardEventMapper
import app.market.mapping2.MatchMapper
import dagger.internal.Factory
import javax.inject.Provider

class MatchEventMapperFactory(
    private val eventDomainMapper: Provider<MatchMapper>,
    private val cardEventMapper: Provider<CardEventMapper>,
) : Factory<MatchEventMapper> {

    override fun get(): MatchEventMapper =
        createMatchEventMapper(
            eventDomainMapper = eventDomainMapper.get(),
            cardEventMapper = cardEventMapper.get(),
        )

    companion object {

        fun createMatchEventMapper(
            eventDomainMapper: MatchMapper,
            cardEventMapper: CardEventMapper,
        ): MatchEventMapper {
            return MatchEventMapper(
                eventDomainMapper = eventDomainMapper,
                cardEventMapper = cardEventMapper,
            )
        }

        // Providers are kept unresolved until get is called.
        @JvmStatic
        fun create(
            eventDomainMapper: Provider<MatchMapper>,
            cardEventMapper: Provider<CardEventMapper>,
        ): MatchEventMapperFactory {
            return MatchEventMapperFactory(
                eventDomainMapper = eventDomainMapper,
                cardEventMapper = cardEventMapper,
            )
        }
    }
}
