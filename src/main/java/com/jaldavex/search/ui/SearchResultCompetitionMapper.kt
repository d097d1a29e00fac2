/*
 * Maps two competition models, EventCompetition and sport.model.Competition, to the same row view
 * state. Both overloads make the first icon by passing the sport id through
 * SportMapper.parseLegacySport and then sportEnumConverter. The second icon is the logo URL when
 * image display applies; otherwise it is a country resource found from the country code.
 */
package com.jaldavex.search.ui

import app.extensions.isTrue
import app.layout.CountryResolver
import app.layout.SportIdMapper
import app.match2.CountryLookup
import app.match2.SportMapper
import betting2.ImageSource
import betting2.TextResource
import competition.EventCompetition
import sport.model.Competition

class SearchResultCompetitionMapper(
    private val countryEnumConverter: CountryResolver,
    private val sportEnumConverter: SportIdMapper,
) {
    fun mapCompetition(
        competition: EventCompetition,
    ): SearchResultCompetitionViewState {
        return SearchResultCompetitionViewState(
            id = competition.id,
            name = TextResource.RawText(competition.name),
            firstIconImageState = ImageSource.ResourceImage(
                sportEnumConverter.toSportId(
                    SportMapper.parseLegacySport(competition.sport?.id),
                ),
            ),
            secondIconImageState = if (competition.displayImage.isTrue) {
                ImageSource.UrlImage(competition.logoUrl)
            } else{
                ImageSource.ResourceImage(
                    countryEnumConverter.countryResId(
                        CountryLookup.fromCode(competition.country?.code),
                    ),
                )
            },
        )
    }

    fun mapCompetition(
        competition: Competition,
    ): SearchResultCompetitionViewState {
        return SearchResultCompetitionViewState(
            id = competition.id,
            name = TextResource.RawText(competition.name),
            firstIconImageState = ImageSource.ResourceImage(
                sportEnumConverter.toSportId(
                    SportMapper.parseLegacySport(competition.sportId),
                ),
            ),
            secondIconImageState =
                if (competition is Competition.Single && competition.displayImage) {
                    ImageSource.UrlImage(competition.logoUrl)
                }else {
                    ImageSource.ResourceImage(
                        countryEnumConverter.countryResId(CountryLookup.fromCode(competition.countryCode)),
                    )
                },
        )
    }
}
