package evtavio.ui

import app.norrivia.model.SuperSubSelection
import app.norrivia.model.SuperSubSelectionStatus
import betting2.TextResource
import com.jaldavex.tactics.banners.BannerType
import reg.jaldavex.sport.R

/**
 * Builds the super-sub message under a selection in My Bets: shown once the selection's super sub
 * has won, hidden otherwise.
 */
class EvtaVioSelectionSuperSubConverter {
    fun toViewState(superSub: SuperSubSelection?): EvtaVioSelectionSuperSubViewState =
        if (superSub?.status == SuperSubSelectionStatus.WIN) {
            EvtaVioSelectionSuperSubViewState(
                visible = true,
                text = TextResource.SingularText(R.string.superSub),
                specs = EvtaVioSelectionSuperSubViewState().specs.copy(type = BannerType.POSITIVE),
            )
        } else {
            EvtaVioSelectionSuperSubViewState()
        }
}
