/*
 * Turns competition info and a header type into the view state that the header composable draws.
 * The first icon always comes from the sport, and the header type decides whether there is a
 * second icon and which name is shown.
 */
package competition.header

import app.competition2.CompetitionHeaderType
import app.competition2.CompetitionInfo
import betting2.ImageSource
import app.layout.CountryResolver as CountryEnumConverter
import app.layout.SportIdMapper as SportEnumConverter
import app.match2.CountryLookup

class CompetitionHeaderViewStateMapper(
    private val sportEnumConverter: SportEnumConverter,
    private val countryEnumConverter: CountryEnumConverter
) {
    fun toViewState(header: CompetitionInfo, type: CompetitionHeaderType) = when (header) {
        is CompetitionInfo.Info -> {
            val firstIconImageState: ImageSource =
                ImageSource.ResourceImage(sportEnumConverter.toSportId(header.sportEnum))

            // Only the Competition type gets a second icon. It is the competition logo URL when
            // displayImage is set; otherwise the country code goes through CountryLookup.fromCode
            // and then countryResId to get a country image resource.
            val secondIconImageState: ImageSource = when (type) {
                CompetitionHeaderType.AllOffer -> ImageSource.NoImage
                CompetitionHeaderType.MultiCompetitions -> ImageSource.NoImage
                CompetitionHeaderType.Competition ->
                    when {
                        header.displayImage -> ImageSource.UrlImage(header.competitionLogoUrl)
                        else -> {
                            val countryId = CountryLookup.fromCode(header.countryCode)
                            ImageSource.ResourceImage(countryEnumConverter.countryResId(countryId))
                        }
                    }
            }

            // AllOffer shows the sport name, Competition shows the competition name, and
            // MultiCompetitions shows no text.
            val name: String = when (type) {
                CompetitionHeaderType.AllOffer -> header.sportName
                CompetitionHeaderType.MultiCompetitions -> ""
                CompetitionHeaderType.Competition -> header.competitionName
            }

            CompetitionHeaderViewState(
                firstIconImageState = firstIconImageState,
                secondIconImageState = secondIconImageState,
                name = name
            )
        }
    }
}
