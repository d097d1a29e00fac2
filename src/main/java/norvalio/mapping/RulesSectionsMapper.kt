package norvalio.mapping

import betting2.TextResource
import challenge.ChallengeCreationRequest
import com.jaldavex.feature.norvalio.ui.NorvaLioExpansionViewState
import com.jaldavex.feature.norvalio.ui.NorvaLioSectionViewState
import com.jaldavex.feature.norvalio.ui.NorvaLioStrings
import icons.IconResources

/**
 * Assembles the rules screen sections. The constructor is internal to the module;
 * SectionsMapperProvider.createInstance calls it.
 */
class RulesSectionsMapper internal constructor(
    private val conditionsConverter: InformationMapper,
    private val giftsConverter: GiftsMapper,
    private val probabilitiesConverter: ProbabilitiesMapper,
    private val rankingConverter: RankingMapper,
    private val descriptionsConverter: DescriptionsMapper,
) {
    /**
     * Returns five entries in fixed order. Conditions and extra are always present; gifts,
     * probabilities and ranking are null when their list is empty, which keeps every section in
     * the same position. Only conditions starts expanded.
     */
    fun map(information: ChallengeCreationRequest): List<NorvaLioSectionViewState?> {
        return listOf(
            NorvaLioSectionViewState(
                id = CONDITIONS_ID,
                titleViewState = TextResource.SingularText(
                    NorvaLioStrings.CONDITIONS_SECTION_LABEL
                ),
                contentViewState = conditionsConverter.map(information),
                expandedViewState = createStyle(true)
            ),
            information.gifts.takeIf { it.isNotEmpty() }?.let {
                // GiftsMapper appends a closing item, so this section is never empty once shown.
                NorvaLioSectionViewState(
                    id = GIFTS_ID,
                    titleViewState = TextResource.SingularText(
                        NorvaLioStrings.GIFTS_SECTION_LABEL
                    ),
                    contentViewState = giftsConverter.map(information),
                    expandedViewState = createStyle(false)
                )
            },
            information.probabilities.takeIf { it.isNotEmpty() }?.let {
                NorvaLioSectionViewState(
                    id = PROBABILITIES_ID,
                    titleViewState = TextResource.SingularText(
                        NorvaLioStrings.CHANCE_SECTION_LABEL
                    ),
                    contentViewState = probabilitiesConverter.map(information),
                    expandedViewState = createStyle(false)
                )
            },
            information.ranking.takeIf { it.isNotEmpty() }?.let {
                NorvaLioSectionViewState(
                    id = RANKING_ID,
                    titleViewState = TextResource.SingularText(
                        NorvaLioStrings.RANKING_SECTION_LABEL
                    ),
                    contentViewState = rankingConverter.map(information),
                    expandedViewState = createStyle(false)
                )
            },
            NorvaLioSectionViewState(
                id = EXTRA_ID,
                titleViewState = TextResource.RawText(information.extra.title),
                contentViewState = descriptionsConverter.map(information),
                expandedViewState = createStyle(false),
            )
        )
    }

    /**
     * The icon follows the initial state: EXPANDED when true, COLLAPSED when false.
     */
    fun createStyle(isInitialExpanded: Boolean): NorvaLioExpansionViewState =
        NorvaLioExpansionViewState(
            isInitialExpanded,
            if (isInitialExpanded) IconResources.EXPANDED else IconResources.COLLAPSED
        )

    /**
     * Each section gets its own id string.
     */
    private companion object {
        private const val CONDITIONS_ID = "conditions_section"
        private const val GIFTS_ID = "gifts_section"
        private const val PROBABILITIES_ID = "probabilities_section"
        private const val RANKING_ID = "ranking_section"
        private const val EXTRA_ID = "extra_section"
    }
}
