package app.offering.sports

import app.competition.mapping.UtcDateMapper
import mo0.c_2

class SportsMapperProvider(
    private val offeringDateMapper: vq0.a_2<UtcDateMapper>
): c_2<SportsMapper> {
    /**
     * Each call builds a new SportsMapper with the date mapper fetched at that moment.
     */
    override fun get(): SportsMapper = newInstance(
        offeringDateMapper.get()
    )

    companion object {
        @JvmStatic
        fun create(
            offeringDateMapper: vq0.a_2<UtcDateMapper>
        ): SportsMapperProvider = SportsMapperProvider(
            offeringDateMapper
        )

        fun newInstance(
            offeringDateMapper: UtcDateMapper
        ): SportsMapper = SportsMapper(
            offeringDateMapper
        )
    }
}
