/*
 * Resets one repository when the user switches competition tab, picking which one by the tab
 * selected.
 */
package com.jaldavex.offer.competition.domain.usecase

import com.jaldavex.offer.competition.ui.regularcompetition.viewmodel.RegularCompetitionTab
import com.jaldavex.offer.competition.data.repository.CompetitionRepositoryImpl
import com.jaldavex.offer.competition.data.repository.OutrightCompetitionRepository

/**
 * RegularCompetitionTabUseCase clears the repository data related to the selected
 * competition tab (events or outright).
 */
class RegularCompetitionTabUseCase(
    private val competitionRepository: CompetitionRepositoryImpl,
    private val outrightRepository: OutrightCompetitionRepository,
) {
    fun onTabSelected(tab: RegularCompetitionTab) {
        // Events calls clearAll on the competition repository and Outright calls clear on the
        // outright one; the repository of the other tab keeps its data.
        when (tab) {
            RegularCompetitionTab.Events -> competitionRepository.clearAll()
            RegularCompetitionTab.Outright -> outrightRepository.clear()
        }
    }
}
