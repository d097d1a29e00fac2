package priroro

import betting2.Visibility
import com.jaldavex.offer.competition.ui.regularcompetition.events.PriroRoViewState
import com.jaldavex.tactics.chips.ChipViewState
import competition.header.CompetitionHeaderViewState

/**
 * A sport's all-offer page or a multi-competition page: its header, the filter chips (shown when
 * there is more than one), the event list and the mission banner.
 */
data class AllOfferUiState(
    val headerViewState: CompetitionHeaderViewState? = null,
    val priroRo: PriroRoViewState = PriroRoViewState(),
    val showChips: Boolean = false,
    val chips: List<ChipViewState> = emptyList(),
    val selectedChipIndex: Int = 0,
    val missionBannerVisibility: Visibility = Visibility.Gone,
)
