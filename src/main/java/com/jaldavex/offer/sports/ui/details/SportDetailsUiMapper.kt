/*
 * Turns a SportDetailsModel into the ordered list of SportDetailsUi sections for a sport's details
 * screen. buildSportDetails is the only public entry point. It always puts an all-offer row first,
 * then a top-competitions section when there are any, then the sections picked by the sport's
 * competition layout. Every private builder ends in the shared Competition.toItem and
 * Country.toGroup helpers, which take their flag icons from the country resolver and their
 * countdown tags from formatRelativeTime. The mapper holds no state of its own between calls, only
 * the injected converters.
 */
package com.jaldavex.offer.sports.ui.details

import kotlinx.collections.immutable.PersistentList
import app.match2.Country
import app.match2.CountryLookup
import app.match2.SportMapper
import com.jaldavex.offer.sports.ui.OfferItemState
import com.jaldavex.tactics.tags.TagSpecs
import com.jaldavex.tactics.tags.TagVariant
import com.jaldavex.tactics.tags.TagViewState
import app.layout.CountryResolver
import app.layout.SportIdMapper
import app.extensions.formatRelativeTime
import kotlinx.collections.immutable.toPersistentList
import app.platform.ResourceProvider
import app.platform.SystemWrapper
import resources.ConditionsRes
import sport.model.Competition
import sport.model.DetailsType
import sport.model.SportDetailsModel
import betting2.ImageSource
import betting2.TextResource
import betting2.Visibility

/**
 * resourcesProvider and systemWrapper are used only to format countdown text, countryEnumConverter
 * only for flag icons, and sportEnumConverter only for the all-offer icon.
 */
class SportDetailsUiMapper(
    private val resourcesProvider: ResourceProvider,
    private val systemWrapper: SystemWrapper,
    private val countryEnumConverter: CountryResolver,
    private val sportEnumConverter: SportIdMapper,
) {
    /**
     * Returns null when the sport has no top or pinned competitions, so buildSportDetails drops
     * the section. Items keep the model's order, and each goes through toItem with
     * isTopCompetition set, so Single competitions become Top items that carry a countdown.
     */
    private fun buildTopSection(sportDetails: SportDetailsModel): SportDetailsUi.Competition? {
        if (sportDetails.sport.topAndPinnedCompetitions.isEmpty()) {
            return null
        }
        // Unlike the category titles, this title comes from a string resource rather than raw
        // model text.
        val title = Visibility.Visible(TextResource.SingularText(ConditionsRes.top_competitions_title))
        val items = sportDetails.sport.topAndPinnedCompetitions
            .map { competition -> competition.toItem(isTopCompetition = true) }
            .toPersistentList()
        return SportDetailsUi.Competition(
            titleViewState = title,
            itemViewStates = items,
        )
    }

    /**
     * Groups with no ids are dropped before mapping. Each remaining id is looked up with a linear
     * find over allCompetitions, so the cost is ids times competitions. Ids that match nothing are
     * skipped, so a group whose ids all miss still gives a titled section with no items. An id
     * listed twice gives two items, and item order follows competitionsIds. For example, ids [5,
     * 9] with only competition 5 present give a single item.
     */
    private fun mapCategories(sportDetails: SportDetailsModel): List<SportDetailsUi.Competition> =
        sportDetails.sport.competitionGroups
            .filter { it.competitionsIds.isNotEmpty() }
            .map { categoryGroup ->
                SportDetailsUi.Competition(
                    titleViewState = Visibility.Visible(TextResource.RawText(categoryGroup.name)),
                    itemViewStates = categoryGroup.competitionsIds
                        .mapNotNull { id ->
                            sportDetails.allCompetitions.find { competition -> competition.id == id }
                        }.map { competition -> competition.toItem(isTopCompetition = false) }
                        .toPersistentList(),
                )
            }

    /**
     * Returns null only when there are no countries. A country with no matching competitions still
     * yields a group with an empty list. A competition whose countryCode matches no country
     * appears nowhere.
     */
    private fun mapCountries(sportDetails: SportDetailsModel): SportDetailsUi.Country? {
        if (sportDetails.countries.isEmpty()) {
            return null
        }

        return SportDetailsUi.Country(
            itemViewStates = sportDetails.countries
                .map { country ->
                    val competitionsInCountry =
                        sportDetails.allCompetitions
                            .filter { competition -> competition.countryCode == country.code }
                    // Competitions keep their allCompetitions order inside each country group.
                    country.toGroup(competitionsInCountry)
                }.toPersistentList(),
        )
    }

    /**
     * A flat section of every competition, in model order, with no title passed. It is null when
     * the sport has no competitions.
     */
    private fun mapCompetitions(
        sportDetails: SportDetailsModel,
    ): SportDetailsUi.Competition? =
        if (sportDetails.allCompetitions.isEmpty()) {
            // null lets listOfNotNull in buildSportDetails leave the section out.
            null
        } else {
            SportDetailsUi.Competition(
                itemViewStates = sportDetails.allCompetitions
                    .map { it.toItem(isTopCompetition = false) }
                    .toPersistentList(),
            )
        }

    /**
     * Groups start collapsed. Their nested entries are always Single items with no image and no
     * countdown, whether the competition is Single or Multi, unlike the entries toItem builds.
     */
    private fun Country.toGroup(competitions: List<Competition>) =
        OfferItemState.Country(
            code = this.code,
            name = TextResource.RawText(this.name),
            firstIconImageState = this.toIcon(),
            isExpanded = false,
            competitionItemViewState = competitions
                .map { competition ->
                    OfferItemState.EventItemState.Single(
                        id = competition.id,
                        name = TextResource.RawText(competition.name),
                        firstIconImageState = ImageSource.NoImage,
                    )
                }.toPersistentList(),
        )

    /**
     * The id, title, flag icon and countdown are worked out before branching, so each variant
     * shares them. The countdown is computed even for a plain Single item, which does not use it.
     */
    private fun Competition.toItem(isTopCompetition: Boolean): OfferItemState.EventItemState {
        val identifier = this.id
        val title = TextResource.RawText(this.name)
        val icon = this.toIcon()
        val countdown = Visibility.visibilityOf(this.toCountdown())
        // The isTopCompetition flag only affects a Single competition. A Multi one always becomes
        // a Multi item with a countdown, and a Single item carries no countdown.
        return when (this) {
            is Competition.Single ->
                if (isTopCompetition) {
                    // Shows the competition logo URL when displayImage is set, and otherwise falls
                    // back to the country flag icon.
                    OfferItemState.EventItemState.Top(
                        id = identifier,
                        name = title,
                        firstIconImageState = if (this.displayImage) ImageSource.UrlImage(this.logoUrl) else icon,
                        secondIconImageState = ImageSource.NoImage,
                        countdown = countdown,
                    )
                } else {
                    // Same logo-or-flag choice as Top, but with no second icon and no countdown.
                    OfferItemState.EventItemState.Single(
                        id = identifier,
                        name = title,
                        firstIconImageState = if (this.displayImage) ImageSource.UrlImage(this.logoUrl) else icon,
                    )
                }

            is Competition.Multi ->
                OfferItemState.EventItemState.Multi(
                    id = identifier,
                    name = title,
                    firstIconImageState = icon,
                    secondIconImageState = ImageSource.NoImage,
                    countdown = countdown,
                )
        }
    }

    /**
     * Gives null when the competition has no date.
     */
    private fun Competition.toCountdown() = this.date?.let {
        // The formatted relative time becomes the text of a tag styled as IMPORTANT.
        formatRelativeTime(it, systemWrapper, resourcesProvider)
    }?.let { string ->
        TagViewState(
            text = string,
            specs = TagSpecs(
                type = TagVariant.IMPORTANT,
            ),
        )
    }

    /**
     * Resolves the icon from the competition's countryCode through CountryLookup.fromCode and then
     * the country resolver.
     */
    private fun Competition.toIcon() =
        ImageSource.ResourceImage(
            countryEnumConverter
                .countryResId(CountryLookup.fromCode(countryCode)),
        )

    /**
     * Takes the same lookup path as Competition.toIcon, so a country group and its competitions
     * show the same flag for the same code.
     */
    private fun Country.toIcon() =
        ImageSource.ResourceImage(countryEnumConverter.countryResId(CountryLookup.fromCode(code)))

    /**
     * Creates the complete list of view states from the domain model.
     */
    fun buildSportDetails(
        sportDetails: SportDetailsModel,
    ): PersistentList<SportDetailsUi> {
        // The sport id serves as the item id and is also parsed by SportMapper.parseLegacySport to
        // choose the sport icon. The sport name goes in as the argument of the all-offer title
        // resource.
        val allOffer = SportDetailsUi.AllOffer(
            itemViewState = OfferItemState.Sport(
                id = sportDetails.sport.id,
                name = TextResource.SingularText(ConditionsRes.sport_all_offer_title, listOf(sportDetails.sport.name)),
                firstIconImageState = ImageSource.ResourceImage(
                    sportEnumConverter.toSportId(SportMapper.parseLegacySport(sportDetails.sport.id)),
                ),
            ),
        )

        // Built for every layout, before the layout-specific sections.
        val topSection = buildTopSection(sportDetails)

        // There is no else branch, so a new DetailsType value must be handled here before this
        // compiles.
        val sections = when (sportDetails.sport.competitionLayout) {
            DetailsType.COUNTRY -> listOfNotNull(mapCountries(sportDetails))
            DetailsType.COMPETITION -> listOfNotNull(mapCompetitions(sportDetails))
            // Can add zero, one or many sections, one for each non-empty category group.
            DetailsType.CATEGORY -> mapCategories(sportDetails)
        }

        // The order is all-offer, top, then layout sections. For example, COUNTRY layout with no
        // top competitions and two countries gives [AllOffer, Country], and that one Country
        // section holds both groups.
        return (listOfNotNull(allOffer, topSection) + sections).toPersistentList()
    }
}
