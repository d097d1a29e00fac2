/*
 * Combines the five item mappers into one list of screen sections in a fixed order: conditions,
 * gifts, probabilities, ranking and extra descriptions. Each section has a title, a string
 * identifier and an expansion style. Conditions and extra are always built, while gifts,
 * probabilities and ranking become null when their source list is empty, so the list always has
 * five slots. Only conditions starts expanded.
 */
package norvalio.mapping

import betting2.TextResource
import challenge.ChallengeCreationRequest
import com.jaldavex.feature.norvalio.ui.NorvaLioExpansionViewState
import com.jaldavex.feature.norvalio.ui.NorvaLioSectionViewState
import com.jaldavex.feature.norvalio.ui.NorvaLioStrings
import icons.IconResources

/**
 * Assembles the rules screen sections. The constructor is internal to the module;
 * RulesSectionsMapperProvider.createInstance calls it.
 */
class RulesSectionsMapper internal constructor(
    private val conditionsConverter: InformationMapper,
    private val giftsConverter: GiftsMapper,
    private val probabilitiesConverter: ProbabilitiesMapper,
    private val rankingConverter: RankingMapper,
    private val descriptionsConverter: DescriptionsMapper,
) {
    /**
     * Nulls in the returned list stand for skipped sections and keep their positions.
     */
    fun map(information: ChallengeCreationRequest): List<NorvaLioSectionViewState?> {
        // Condition rows are filtered because InformationMapper leaves nulls for absent rows,
        // while the other mappers return non-null items.
        return listOf(
            NorvaLioSectionViewState(
                identifier = CONDITIONS_ID,
                title = TextResource.SingularText(
                    NorvaLioStrings.CONDITIONS_SECTION_LABEL
                ),
                itemViewStates = conditionsConverter.map(information).filterNotNull(),
                expansionViewState = createStyle(true)
            ),
            information.gifts.takeIf { it.isNotEmpty() }?.let {
                // Gifts are checked here because GiftsMapper always adds a trailing label, so a
                // gift-less request shows no section holding only that label.
                NorvaLioSectionViewState(
                    identifier = GIFTS_ID,
                    title = TextResource.SingularText(
                        NorvaLioStrings.GIFTS_SECTION_LABEL
                    ),
                    itemViewStates = giftsConverter.map(information),
                    expansionViewState = createStyle(false)
                )
            },
            information.probabilities.takeIf { it.isNotEmpty() }?.let {
                NorvaLioSectionViewState(
                    identifier = PROBABILITIES_ID,
                    title = TextResource.SingularText(
                        NorvaLioStrings.CHANCE_SECTION_LABEL
                    ),
                    itemViewStates = probabilitiesConverter.map(information),
                    expansionViewState = createStyle(false)
                )
            },
            information.ranking.takeIf { it.isNotEmpty() }?.let {
                // The extra section after this one is built even with no descriptions, which gives
                // a titled section with no items.
                NorvaLioSectionViewState(
                    identifier = RANKING_ID,
                    title = TextResource.SingularText(
                        NorvaLioStrings.RANKING_SECTION_LABEL
                    ),
                    itemViewStates = rankingConverter.map(information),
                    expansionViewState = createStyle(false)
                )
            },
            NorvaLioSectionViewState(
                identifier = EXTRA_ID,
                title = TextResource.RawText(information.extra.title),
                itemViewStates = descriptionsConverter.map(information),
                expansionViewState = createStyle(false),
            )
        )
    }

    /**
     * The expanded flag also picks the matching indicator icon, so state and icon never disagree.
     */
    fun createStyle(isInitialExpanded: Boolean): NorvaLioExpansionViewState =
        NorvaLioExpansionViewState(
            isInitialExpanded,
            if (isInitialExpanded) IconResources.EXPANDED else IconResources.COLLAPSED
        )

    private companion object {
        private const val CONDITIONS_ID = "conditions_section"
        private const val GIFTS_ID = "gifts_section"
        private const val PROBABILITIES_ID = "probabilities_section"
        private const val RANKING_ID = "ranking_section"
        private const val EXTRA_ID = "extra_section"
    }
}
