/*
 * Builds the header state for the virtual sports screen from an EvleZaHeader and the currently
 * selected category and competition codes. Category tabs appear only when categories exist.
 * Competition chips come from the selected category, or from the first category when the code
 * matches none. The competition name shows only when non-empty. The ranking and calendar buttons
 * follow the flags in the optional widget info.
 */
package app.jalvedor.viewstate

import app.extensions.isTrue
import app.extensions.nullToZero
import app.layout.SportIdMapper
import app.evleza.EvleZaHeader
import betting2.Visibility
import com.jaldavex.tactics.chips.ChipViewState
import kotlinx.collections.immutable.toPersistentList
import evleza.VirtualChipsViewState
import evleza.VirtualSportTabViewState
import evleza.VirtualSportTabsViewState
import evleza.EvleZaHeaderViewState

class SportsViewStateConverter(
    private val sportEnumConverter: SportIdMapper
) {

    fun toSportsViewState(
        domain: EvleZaHeader,
        selectedCategoryCode: String,
        selectedCompetitionCode: String
    ): EvleZaHeaderViewState {
        val categories = if (domain.categories.isNotEmpty()) {
            // indexOfFirst returns -1 when no category has the selected code.
            val selectedIndex = domain.categories.indexOfFirst {
                it.code == selectedCategoryCode
            }
            Visibility.visibilityOf(
                VirtualSportTabsViewState(
                    categoriesViewState = domain.categories.map { sportCategory ->
                        VirtualSportTabViewState(
                            id = sportCategory.code,
                            name = sportCategory.name,
                            iconRes = sportEnumConverter.toSportId(sportCategory.sportEnum),
                            isSelected = sportCategory.code == selectedCategoryCode
                        )
                    }.toPersistentList(),
                    selectedIndex = selectedIndex
                        .takeIf { it != -1 }
                        .nullToZero()
                )
            )
        } else {
            Visibility.Gone
        }

        // Falls back to the first category when the code is unknown, which matches the tab index
        // fallback of 0. With no categories this is null.
        val selectedCategory = domain.categories.find { it.code == selectedCategoryCode }
            ?: domain.categories.firstOrNull()
        // Competitions are matched by their id converted to a string. A miss gives -1, which
        // coerceAtLeast turns into 0. A null category yields null, which nullToZero turns into 0.
        val selectedCompetitionIndex = selectedCategory?.competitions
            ?.indexOfFirst {
                it.id.toString() == selectedCompetitionCode
            }?.coerceAtLeast(0)
            .nullToZero()

        // Chips are built only for a non-empty competition list; a null or empty list leaves
        // selectedCompetitions null.
        val selectedCompetitions = selectedCategory?.competitions.takeIf { !it.isNullOrEmpty() }?.let { comps ->
            VirtualChipsViewState(
                chipViewStates = comps.mapIndexed { index, competition ->
                    ChipViewState(
                        id = competition.id.toString(),
                        text = competition.name,
                        selected = index == selectedCompetitionIndex
                    )
                },
                selectedIndex = selectedCompetitionIndex
            )
        }
        val competitions = Visibility.visibilityOf(selectedCompetitions)

        val competitionName = if (domain.competitionName.isNotEmpty()) {
            Visibility.visibilityOf(domain.competitionName)
        } else {
            Visibility.Gone
        }
        val widgetInfo = domain.sportradarWidgetInfo
        // Missing widget info gives false for both buttons.
        val displayCalendarButton = widgetInfo?.hasArchive.isTrue
        val displayRankingButton = widgetInfo?.hasRanking.isTrue

        return EvleZaHeaderViewState(
            categories = categories,
            competitions = competitions,
            competitionName = competitionName,
            displayRankingButton = displayRankingButton,
            displayCalendarButton = displayCalendarButton
        )
    }
}
