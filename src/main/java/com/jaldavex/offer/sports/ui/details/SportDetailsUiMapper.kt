package com.jaldavex.offer.sports.ui.details

import kotlinx.collections.immutable.PersistentList
import catalog.Country
import app.match2.CountryLookup
import app.match2.SportMapper
import com.jaldavex.offer.sports.ui.OfferItemState
import com.jaldavex.tactics.tags.TagSpecs
import com.jaldavex.tactics.tags.TagVariant
import com.jaldavex.tactics.tags.TagViewState
import app.layout.CountryResolver
import app.layout.SportIdMapper
import dateformat.formatRelativeTime
import immutable.toPersistentList
import app.platform.ResourceProvider
import app.platform.SystemWrapper
import resources.ConditionsRes
import sportmodel.Competition
import sport.model.DetailsType
import sport.model.SportDetailsModel
import betting2.ImageSource
import betting2.TextResource
import betting2.Visibility

/**
 * Turns a SportDetailsModel into the ordered list of sections for the sport details screen. The
 * output order and the null sections are decided in buildSportDetails.
 */
internal class SportDetailsUiMapper(
    private val resourcesProvider: ResourceProvider,
    private val systemWrapper: SystemWrapper,
    private val countryEnumConverter: CountryResolver,
    private val sportEnumConverter: SportIdMapper,
) {
    private fun buildTopSection(sportDetails: SportDetailsModel): SportDetailsViewState.Competition? {
        // With no top competitions this returns null, so buildSportDetails drops the section
        // instead of showing a title with no items.
        if (sportDetails.sport.topCompetitions.isEmpty()) {
            return null
        }
        val title = Visibility.Visible(TextResource.Res(ConditionsRes.top_competitions_title))
        val items = sportDetails.sport.topCompetitions
            .map { competition -> competition.toItem(isTopCompetition = true) }
            .toPersistentList()
        return SportDetailsViewState.Competition(
            title = title,
            items = items,
        )
    }

    /**
     * Categories without competition ids are skipped. Ids missing from allCompetitions are
     * silently dropped, so a category can still end up with no items. Each id does a linear find
     * over allCompetitions.
     */
    private fun mapCategories(sportDetails: SportDetailsModel): List<SportDetailsViewState.Competition> =
        sportDetails.sport.categories
            .filter { it.competitionsIds.isNotEmpty() }
            .map { categoryGroup ->
                SportDetailsViewState.Competition(
                    title = Visibility.Visible(TextResource.Raw(categoryGroup.name)),
                    items = categoryGroup.competitionsIds
                        .mapNotNull { id ->
                            sportDetails.allCompetitions.find { competition -> competition.id == id }
                        }.map { competition -> competition.toItem(isTopCompetition = false) }
                        .toPersistentList(),
                )
            }

    /**
     * Every country becomes a group, even when no competition matches its code; that group then
     * has empty content.
     */
    private fun mapCountries(sportDetails: SportDetailsModel): SportDetailsViewState.Country? {
        if (sportDetails.countries.isEmpty()) {
            return null
        }

        // Groups are built in the order of sportDetails.countries, and each group only holds
        // competitions whose countryCode equals the country code.
        return SportDetailsViewState.Country(
            items = sportDetails.countries
                .map { country ->
                    val competitionsInCountry =
                        sportDetails.allCompetitions
                            .filter { competition -> competition.countryCode == country.code }
                    country.toGroup(competitionsInCountry)
                }.toPersistentList(),
        )
    }

    private fun mapCompetitions(
        sportDetails: SportDetailsModel,
    ): SportDetailsViewState.Competition? =
        if (sportDetails.allCompetitions.isEmpty()) {
            null
        } else {
            SportDetailsViewState.Competition(
                items = sportDetails.allCompetitions
                    .map { it.toItem(isTopCompetition = false) }
                    .toPersistentList(),
            )
        }

    /**
     * Groups always start collapsed. Competitions inside a group show no icon, unlike items built
     * by toItem.
     */
    private fun Country.toGroup(competitions: List<Competition>) =
        OfferItemState.CountryState(
            identifier = this.code,
            title = TextResource.Raw(this.name),
            icon = this.toIcon(),
            isExpanded = false,
            content = competitions
                .map { competition ->
                    OfferItemState.EventItemState.SingleEvent(
                        identifier = competition.id,
                        title = TextResource.Raw(competition.name),
                        icon = ImageSource.None,
                    )
                }.toPersistentList(),
        )

    private fun Competition.toItem(isTopCompetition: Boolean): OfferItemState.EventItemState {
        val identifier = this.id
        val title = TextResource.Raw(this.name)
        val icon = this.toIcon()
        val countdown = Visibility.fromNullable(this.toCountdown())
        // The isTopCompetition flag only affects SingleCompetition. MultiCompetition always
        // becomes MultiEvent with a countdown, and SingleEvent carries no countdown.
        return when (this) {
            is Competition.SingleCompetition ->
                if (isTopCompetition) {
                    OfferItemState.EventItemState.TopEvent(
                        identifier = identifier,
                        title = title,
                        icon = if (this.displayImage) ImageSource.Url(this.logoUrl) else icon,
                        label = ImageSource.None,
                        countdown = countdown,
                    )
                } else {
                    OfferItemState.EventItemState.SingleEvent(
                        identifier = identifier,
                        title = title,
                        icon = if (this.displayImage) ImageSource.Url(this.logoUrl) else icon,
                    )
                }

            is Competition.MultiCompetition ->
                OfferItemState.EventItemState.MultiEvent(
                    identifier = identifier,
                    title = title,
                    icon = icon,
                    label = ImageSource.None,
                    countdown = countdown,
                )
        }
    }

    /**
     * Gives null when the competition has no date or when formatting returns null.
     */
    private fun Competition.toCountdown() = this.date?.formatRelativeTime(
        systemWrapper = systemWrapper,
        resourceProvider = resourcesProvider,
    )?.let { string ->
        TagViewState(
            text = string,
            spec = TagSpecs(
                variant = TagVariant.IMPORTANT,
            ),
        )
    }

    /**
     * The icon is the country resource looked up from the competition's countryCode.
     */
    private fun Competition.toIcon() =
        ImageSource.Res(
            countryEnumConverter
                .getResourceName(CountryLookup.fromCode(countryCode)),
        )

    private fun Country.toIcon() =
        ImageSource.Res(countryEnumConverter.getResourceName(CountryLookup.fromCode(code)))

    /**
     * Creates the complete list of view states from the domain model.
     */
    fun buildSportDetails(
        sportDetails: SportDetailsModel,
    ): PersistentList<SportDetailsViewState> {
        val allOffer = SportDetailsViewState.AllOffer(
            item = OfferItemState.SportState(
                identifier = sportDetails.sport.code,
                title = TextResource.Res(ConditionsRes.sport_all_offer_title, listOf(sportDetails.sport.name)),
                icon = ImageSource.Res(
                    sportEnumConverter.toResName(SportMapper.toSportId(sportDetails.sport.code)),
                ),
            ),
        )

        val topSection = buildTopSection(sportDetails)

        // The when is exhaustive over DetailsType, so adding a value forces a branch here. COUNTRY
        // and COMPETITION give at most one section, while CATEGORY can give many.
        val sections = when (sportDetails.sport.detailsType) {
            DetailsType.COUNTRY -> listOfNotNull(mapCountries(sportDetails))
            DetailsType.COMPETITION -> listOfNotNull(mapCompetitions(sportDetails))
            DetailsType.CATEGORY -> mapCategories(sportDetails)
        }

        // The order is fixed: the all-offer entry always comes first, then the top section if
        // present, then the type-specific sections.
        return (listOfNotNull(allOffer, topSection) + sections).toPersistentList()
    }
}
