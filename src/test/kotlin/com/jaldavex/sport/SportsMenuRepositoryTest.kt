/*
 * Builds a SportsMenuRepository from its real cache, fetcher and mapper over a
 * FakeOfferingChannel, with the response messages assembled by type and field name through
 * DynamicMessage. The first test serves one envelope, reads both the menu and football's details,
 * and checks that only one request went out. The second has the channel fail with NOT_FOUND and
 * checks that the status reaches the caller.
 */
package com.jaldavex.sport

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsEventName
import app.competition.mapping.UtcDateMapper
import app.format.DateFormatter
import app.measure.MeasureListener
import app.offering.sports.SportsMapper
import app.platform.SystemWrapper
import app.usecase.EnrichApdexMeasureUseCase
import com.google.protobuf.DynamicMessage
import com.google.protobuf.Message
import com.jaldavex.offering.access.api.AccessApiProto2
import com.jaldavex.offering.access.api.FakeOfferingChannel
import com.jaldavex.offering.access.api.SportMenuStub
import com.jaldavex.sport.data.api.SportsCache
import com.jaldavex.sport.data.api.SportsFetcher
import com.jaldavex.sport.domain.SportsMenuRepository
import io.grpc.Status
import kotlinx.coroutines.Dispatchers
import localization.LanguageCodeRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import sport.model.DetailsType

class SportsMenuRepositoryTest {

    /**
     * Looks each field up by name in the AccessApiProto2 message type. List values are added one
     * by one as repeated elements, and anything else is set directly. Values must already have the
     * field's Java type, such as 7L for an id or an EnumValueDescriptor for layout.
     */
    private fun message(name: String, vararg fields: Pair<String, Any>): DynamicMessage {
        val descriptor = AccessApiProto2.getDescriptor().findMessageTypeByName(name)
        return DynamicMessage.newBuilder(descriptor).apply {
            fields.forEach { (field, value) ->
                val fieldDescriptor = descriptor.findFieldByName(field)
                if (value is List<*>) value.forEach { addRepeatedField(fieldDescriptor, it) } else setField(fieldDescriptor, value)
            }
        }.build()
    }

    /**
     * The same SystemWrapper goes to both the cache and the fetcher.
     */
    private fun repository(channel: FakeOfferingChannel): SportsMenuRepository {
        val systemWrapper = SystemWrapper()
        return SportsMenuRepository(
            SportsCache(systemWrapper),
            SportsFetcher(
                SportMenuStub(channel),
                object : LanguageCodeRepository {
                    // The language is fixed at "fr", which the request check below expects.
                    override fun getLanguageCode() = "fr"
                    override fun setLanguageCode(languageCode: String?) = Unit
                    override fun clear() = Unit
                },
                Dispatchers.Unconfined,
                EnrichApdexMeasureUseCase(object : MeasureListener {
                    override fun updateMeasure(key: AnalyticsEventName, timestamp: Long) = Unit
                    override fun enrichMeasure(key: AnalyticsEventName, detailsKey: AnalyticsEvent, timestamp: Long) = Unit
                    override fun addMeasure(key: AnalyticsEventName, timestamp: Long) = Unit
                    override fun removeMeasure(key: AnalyticsEventName) = Unit
                }),
                systemWrapper,
            ),
            SportsMapper(UtcDateMapper(DateFormatter())),
            Dispatchers.Unconfined,
        )
    }

    @Test
    fun theSportsMenuIsFetchedOnceAndMappedToSportsWithTheirCompetitions() {
        // Ligue 1 is listed both in football's competitions and under France, and NBA is listed
        // both in basketball and in tops_and_pinned.
        val ligue1 = message("Competition", "competition_id" to 7L, "competition_name" to "Ligue 1", "sport_code" to "football", "country_code" to "FR")
        val nba = message("Competition", "competition_id" to 9L, "competition_name" to "NBA", "sport_code" to "basketball")
        // LAYOUT_COUNTRIES is the layout that the details check expects to map to
        // DetailsType.COUNTRY.
        val football = message(
            "Sport", "sport_code" to "football", "sport_name" to "Football", "competitions" to listOf(ligue1),
            "layout" to AccessApiProto2.getDescriptor().findEnumTypeByName("Layout").findValueByName("LAYOUT_COUNTRIES"),
            "countries" to listOf(message("Country", "code" to "FR", "name" to "France", "competitions" to listOf(ligue1))),
        )
        val basketball = message("Sport", "sport_code" to "basketball", "sport_name" to "Basketball", "competitions" to listOf(nba))
        val envelope: Message = message("Envelope", "payload" to message("SportsMenu", "sports" to listOf(football, basketball), "tops_and_pinned" to listOf(nba)))
        val channel = FakeOfferingChannel("offering.access.api.SportMenuService/GetSportMenu", listOf(envelope))
        val repository = repository(channel)

        val menu = repository.getSportsMenu().blockingGet()
        // This call comes after the menu, so the single-request check shows the details arrived
        // without a second fetch.
        val details = repository.getSportDetails("football").blockingGet()

        assertEquals("fr", (channel.requests.single() as AccessApiProto2.LanguageRequest).language)
        // Worked through: sports keep the menu's order, with football holding [Ligue 1] and
        // basketball holding [NBA].
        assertEquals(listOf("football" to listOf("Ligue 1"), "basketball" to listOf("NBA")), menu.topSports.map { it.sport.id to it.competitions.map { c -> c.name } })
        assertEquals(listOf("NBA"), menu.topAndPinnedCompetitions.map { it.name })
        assertEquals(DetailsType.COUNTRY, details.sport.competitionLayout)
        assertEquals(listOf("France"), details.countries.map { it.name })
    }

    @Test
    fun aFailedFetchWithNothingCachedReachesTheCallerInsteadOfAnEmptyMenu() {
        val channel = FakeOfferingChannel("offering.access.api.SportMenuService/GetSportMenu", error = Status.NOT_FOUND)

        // exceptionOrNull is null if the call succeeded, and then the assertion below fails
        // against NOT_FOUND.
        val error = runCatching { repository(channel).getSportsMenu().blockingGet() }.exceptionOrNull()

        // Status.fromThrowable searches the cause chain for a gRPC status, so the code matches
        // even if the error arrives wrapped.
        assertEquals(Status.Code.NOT_FOUND, error?.let { Status.fromThrowable(it).code })
    }
}
