package com.jaldavex.offer.sports.ui

import com.jaldavex.core.meldalio.domain.usecase.GetMeldaLioBlockingUseCase
import com.jaldavex.tactics.tags.TagSpecs
import com.jaldavex.tactics.tags.TagVariant
import com.jaldavex.tactics.tags.TagViewState
import app.layout.CountryResolver
import app.layout.SportIdMapper
import betting2.ImageSource
import betting2.TextResource
import betting2.Visibility
import extensions.formatRelativeTime
import app.meldalio.FeatureFlag
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList
import mapping.fromCode
import mapping.parseLegacySport
import app.platform.ResourceProvider
import app.platform.SystemWrapper
import build.constants.AppRegulation
import sport.model.Competition
import sport.model.Sport
import sport.model.SportModel
import resources.ConditionsRes
import turf.TurfManager

public class SportsViewStateConverter(
    private val resourcesProvider: ResourceProvider,
    private val systemWrapper: SystemWrapper,
    private val countryEnumConverter: CountryResolver,
    private val sportEnumConverter: SportIdMapper,
    private val appRegulation: AppRegulation,
    private val turfManager: TurfManager,
    private val meldaLioUseCase: GetMeldaLioBlockingUseCase,
) {
    private fun mapItem(competition: Competition): OfferItemState.EventItemState {
        val name = TextResource.RawText(competition.name)
        // Sport and group images both go through parseLegacySport and then toSportId to get a
        // resource image.
        val sportImage = ImageSource.ResourceImage(sportEnumConverter.toSportId(parseLegacySport(competition.sportId)))
        val countryImage = ImageSource.ResourceImage(countryEnumConverter.countryResId(fromCode(competition.countryCode)))
        val dateTag = competition.createDateTag()

        // Only single competitions with displayImage set show their logo URL as the flag. All
        // others show the country flag.
        return when (competition) {
            is Competition.MultiCompetition -> OfferItemState.EventItemState.MultiEvent(
                id = competition.id,
                label = name,
                image = sportImage,
                flag = countryImage,
                extraLiveTags = Visibility.toVisibility(dateTag),
            )
            is Competition.SingleCompetition -> OfferItemState.EventItemState.TopEvent(
                id = competition.id,
                label = name,
                image = sportImage,
                flag = if (competition.displayImage) ImageSource.UrlImage(competition.logoUrl) else countryImage,
                extraLiveTags = Visibility.toVisibility(dateTag),
            )
        }
    }

    /**
     * A null date, or a null formatted result, gives no tag at all.
     */
    private fun Competition.createDateTag() = date?.formatRelativeTime(systemWrapper, resourcesProvider)?.let { text ->
        TagViewState(title = text, specs = TagSpecs(TagVariant.IMPORTANT))
    }

    private fun Sport.mapGroup() =
        OfferItemState.SportState(
            id = id,
            label = TextResource.RawText(name),
            image = ImageSource.ResourceImage(sportEnumConverter.toSportId(parseLegacySport(id))),
        )

    /**
     * Always returns four slots in a fixed order: top/pinned, virtual sports, top sports, turf. A
     * slot is null rather than removed when its list is empty, the flag is off, or the regulation
     * is not FR. This keeps positions stable, and consumers must skip the nulls.
     */
    public fun toItems(sport: SportModel): PersistentList<SectionState?> = listOf(
        sport.topAndPinnedCompetitions
            .takeIf { it.isNotEmpty() }
            ?.map { mapItem(it) }
            ?.toPersistentList()
            ?.let { SectionState.TopAndMultiSection(itemViewStates = it) },

        if (meldaLioUseCase(FeatureFlag.OfferingEvleZaXPFrontEnabled)) {
            // The feature flag is read through a blocking use case on every conversion, so
            // toggling it takes effect on the next call.
            SectionState.EvleZaSection()
        } else null,

        sport.topSports
            .takeIf { it.isNotEmpty() }
            ?.map { it.sport.mapGroup() }
            ?.toPersistentList()
            ?.let { SectionState.SportSection(itemViewStates = it) },

        appRegulation
            .takeIf { it == AppRegulation.FR }
            ?.let {
                // Built only under FR regulation. The CTA text follows isCnilAvailable at the time
                // of conversion.
                SectionState.TurfSection(
                    title = TextResource.SingularText(ConditionsRes.TURF_TITLE),
                    cta = TextResource.SingularText(
                        when (turfManager.isCnilAvailable()) {
                            true -> ConditionsRes.TURF_CTA_CNIL
                            false -> ConditionsRes.TURF_CTA
                        }
                    )
                )
            },
    ).toPersistentList()
}
