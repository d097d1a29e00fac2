/*
 * Turns a SportModel into the ordered sections of the sports list screen. toItems is the public
 * entry point. It maps pinned competitions through mapItem, which adds a relative-date tag from
 * createDateTag, and maps top sports through mapGroup. It then adds sections controlled by a
 * feature flag, the app regulation and turf availability. Icons come from parsing sport and
 * country codes into resource ids, and no state is kept between calls.
 */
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
import app.extensions.formatRelativeTime
import app.meldalio.FeatureFlag
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList
import app.match2.CountryLookup
import app.match2.parseLegacySport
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
    /**
     * The name, both icons and the date tag are computed once, before the subtype is known, and
     * shared by both branches. The date tag is formatted against the current time from
     * systemWrapper.
     */
    private fun mapItem(competition: Competition): OfferItemState.EventItemState {
        val name = TextResource.RawText(competition.name)
        val sportImage = ImageSource.ResourceImage(sportEnumConverter.toSportId(parseLegacySport(competition.sportId)))
        val countryImage = ImageSource.ResourceImage(countryEnumConverter.countryResId(CountryLookup.fromCode(competition.countryCode)))
        val dateTag = competition.createDateTag()

        // The when is used as an expression with only is-branches, so it compiles only while
        // Competition has exactly these two subtypes. A new subtype needs a branch here.
        return when (competition) {
            is Competition.Multi -> OfferItemState.EventItemState.Multi(
                id = competition.id,
                name = name,
                firstIconImageState = sportImage,
                secondIconImageState = countryImage,
                countdown = Visibility.visibilityOf(dateTag),
            )
            is Competition.Single -> OfferItemState.EventItemState.Top(
                id = competition.id,
                name = name,
                firstIconImageState = sportImage,
                secondIconImageState = if (competition.displayImage) ImageSource.UrlImage(competition.logoUrl) else countryImage,
                countdown = Visibility.visibilityOf(dateTag),
            )
        }
    }

    /**
     * A null date gives no tag at all.
     */
    private fun Competition.createDateTag() = date?.let { formatRelativeTime(it, systemWrapper, resourcesProvider) }?.let { text ->
        TagViewState(text = text, specs = TagSpecs(TagVariant.IMPORTANT))
    }

    /**
     * The sport icon is derived from the sport id, the same way mapItem derives it from a
     * competition's sportId.
     */
    private fun Sport.mapGroup() =
        OfferItemState.Sport(
            id = id,
            name = TextResource.RawText(name),
            firstIconImageState = ImageSource.ResourceImage(sportEnumConverter.toSportId(parseLegacySport(id))),
        )

    /**
     * The list always has four slots in a fixed order: pinned competitions, EvleZa, top sports,
     * Turf. An absent section stays in place as null rather than being dropped. For example, no
     * pinned competitions, the flag off, two top sports and a non-FR regulation give [null, null,
     * Sport with 2 items, null].
     */
    public fun toItems(sport: SportModel): PersistentList<SectionState?> = listOf(
        sport.topAndPinnedCompetitions
            .takeIf { it.isNotEmpty() }
            ?.map { mapItem(it) }
            ?.toPersistentList()
            ?.let { SectionState.TopAndMultiCompetition(itemViewStates = it) },

        if (meldaLioUseCase.isEnabled(FeatureFlag.OfferingEvleZaXPFrontEnabled)) {
            // The feature flag is read again on every toItems call, so the section follows the
            // flag's current value.
            SectionState.EvleZa()
        } else null,

        sport.topSports
            .takeIf { it.isNotEmpty() }
            ?.map { it.sport.mapGroup() }
            ?.toPersistentList()
            ?.let { SectionState.Sport(itemViewStates = it) },

        appRegulation
            .takeIf { it == AppRegulation.FR }
            ?.let {
                // Added only under FR regulation. The button text is CNIL or default, depending on
                // isCnilAvailable() at the moment of the call.
                SectionState.Turf(
                    titleViewState = TextResource.SingularText(ConditionsRes.TURF_TITLE),
                    buttonViewState = TextResource.SingularText(
                        when (turfManager.isCnilAvailable()) {
                            true -> ConditionsRes.TURF_CTA_CNIL
                            false -> ConditionsRes.TURF_CTA
                        }
                    )
                )
            },
    ).toPersistentList()
}
