package com.jaldavex.feature.evleza.ui.event

import extensions.isTrue
import app.matchpage.MatchPageHeaderButtonViewState
import app.matchpage.MatchPageHeaderButtonsViewState
import matchpage.updateVisibility
import resources.ColorResIds
import resources.IconResources
import ui.style.StringResources
import betting2.TextResource
import app.evleza.VirtualEvent

class VirtualEventHeaderMapper {
    private fun resolveLabelRes(isLive: Boolean): Int =
        if (isLive) ColorResIds.labelLive else ColorResIds.labelDefault

    private fun resolveIconRes(isLive: Boolean): Int =
        if (isLive) ColorResIds.iconLive else ColorResIds.iconDefault

    /**
     * Both buttons take their colour resources from the same isLive flag, so they always switch
     * together; the built state then passes through updateVisibility.
     */
    fun toViewState(virtualEvent: VirtualEvent): MatchPageHeaderButtonsViewState =
        MatchPageHeaderButtonsViewState(
            statisticsViewState =
                MatchPageHeaderButtonViewState(
                    visible = isTrue(virtualEvent.sportradarWidgetInfo?.hasStatistics),
                    label = TextResource.SingularText(StringResources.statistics),
                    iconResRef = IconResources.icStatistics,
                    iconTint = resolveLabelRes(virtualEvent.isLive),
                    labelColor = resolveIconRes(virtualEvent.isLive),
                ),
            standingsViewState =
                MatchPageHeaderButtonViewState(
                    visible = isTrue(virtualEvent.sportradarCompetitionWidgetInfo?.hasRanking),
                    label = TextResource.SingularText(StringResources.standings),
                    iconResRef = IconResources.icStandings,
                    iconTint = resolveLabelRes(virtualEvent.isLive),
                    labelColor = resolveIconRes(virtualEvent.isLive),
                ),
        ).let(::updateVisibility)
}
