/*
 * Builds a visible banner state from raw event fields. It resolves the sport icon from the sport
 * id and picks the logo icon according to two flags.
 */
package app.streaming

import app.layout.CountryResolver
import app.layout.SportIdMapper
import app.match2.CountryLookup
import app.match2.SportMapper
import betting2.ImageSource
import icons.IconResources

class EventBannerViewStateFactory(
    private val countryEnumConverter: CountryResolver,
    private val sportEnumConverter: SportIdMapper
) {

    fun createViewState(
        style: StreamMode,
        event: String,
        sportId: String,
        competitionLogoUrl: String,
        countryCode: String,
        useCompetitionLogo: Boolean,
        useDefaultIcon: Boolean = false,
    ): EventBannerViewState {
        // The sport id string is first parsed with the legacy sport parser and then mapped to a
        // drawable resource for the first icon.
        val sportImage = ImageSource.ResourceImage(
            sportEnumConverter.toSportId(
                SportMapper.parseLegacySport(sportId)
            )
        )

        // The default icon wins over the competition logo, which wins over the country icon
        val logoImage = when {
            useDefaultIcon -> ImageSource.ResourceImage(IconResources.defaultIcon)
            // competitionLogoUrl is read only in this branch, and countryCode only in the else
            // branch.
            useCompetitionLogo -> ImageSource.UrlImage(competitionLogoUrl)
            else -> ImageSource.ResourceImage(
                countryEnumConverter.countryResId(CountryLookup.fromCode(countryCode))
            )
        }
        // This factory always returns Visible and never produces None.
        return EventBannerViewState.Visible(
            event,
            sportImage,
            logoImage,
            style
        )
    }
}
