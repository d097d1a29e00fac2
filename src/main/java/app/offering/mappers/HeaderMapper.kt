package app.offering.mappers

import app.competition2.CompetitionInfo
import app.match2.SportMapper
import app.widget.SportradarWidgetMapper
import com.jaldavex.offering.access.api.AccessApiProto
import com.jaldavex.offering.access.api.getIfSet
import app.extensions.orFalse
import javax.inject.Inject

/**
 * Maps Competition proto fields to CompetitionInfo.Info domain object.
 *
 * @param sportradarWidgetMapper Handles parsing widget configs to extract season data
 */
class HeaderMapper @Inject constructor(
    private val sportradarWidgetMapper: SportradarWidgetMapper,
) {

    /**
     * Builds a CompetitionInfo.Info domain object from a Competition proto.
     *
     * @param competition The Competition proto from CompetitionOffering
     * @param defaultMarketTypeCode The default market type code, may be null
     * @param hasOutright Whether outright markets are available
     * @param hasOutrightOnly Whether only outright markets are available
     * @param widgets List of WidgetItem for season data extraction
     * @return CompetitionInfo.Info with season info if available
     */
    fun buildHeader(
        competition: AccessApiProto.Competition,
        defaultMarketTypeCode: String?,
        hasOutright: Boolean,
        hasOutrightOnly: Boolean,
        widgets: List<AccessApiProto.Widget>,
    ): CompetitionInfo.Info {
        val competitionId = competition.id
        val competitionNameText = competition.name
        val market = competition.getIfSet()
        val sport = SportMapper.parseLegacySport(market?.code)
        val sportName = market?.name ?: ""
        // When featured is unset, null is passed instead of the proto default. A short-named
        // competition counts as highlighted whatever featured holds.
        // When the display flag is unset, null is passed instead of the proto default. A
        // competition with a logo counts as highlighted whatever the flag holds.
        val isHighlighted = competition.takeIf { it.hasDisplayImage() }?.displayImage.orFalse() ||
            competition.hasLogoUrl()

        // The country code stays null unless it is set.
        val countryCode = competition.takeIf { it.hasCountryCode() }?.countryCode
        // The logo url is an empty string, not null, unless it is set.
        val logo = competition.takeIf { it.hasLogoUrl() }?.logoUrl.orEmpty()

        // The has-check drops items with no Sportradar competition widget, since the getter would
        // otherwise return a protobuf default instance.
        val widgetConfigs = widgets
            .filter { it.hasSportradarCompetitionWidget() }
            .mapNotNull { it.sportradarCompetitionWidget }

        // A null result leaves seasonId null in the header.
        val seasonInfo = sportradarWidgetMapper.mapSeasonWidgets(widgetConfigs)

        return CompetitionInfo.Info(
            sportEnum = sport,
            sportName = sportName,
            competitionName = competitionNameText,
            competitionId = competitionId,
            displayImage = isHighlighted,
            countryCode = countryCode,
            seasonId = seasonInfo?.seasonId,
            hasOutright = hasOutright,
            hasOnlyOutright = hasOutrightOnly,
            defaultMarketTypeId = defaultMarketTypeCode,
            competitionLogoUrl = logo,
        )
    }
}
