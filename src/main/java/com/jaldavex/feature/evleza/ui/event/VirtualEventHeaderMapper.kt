/*
 * Maps a virtual event to the view state of two header buttons, statistics and standings. Each
 * button's visibility comes from isTrue applied to a flag read through a possibly null widget info
 * object, and both buttons take their icon tint and label color from the event's live state. The
 * finished pair then passes through updateVisibility before it is returned.
 */
package com.jaldavex.feature.evleza.ui.event

import app.extensions.BooleanUtils.isTrue
import app.matchpage.MatchPageHeaderButtonViewState
import app.matchpage.MatchPageHeaderButtonsViewState
import app.matchpage.MatchPageHeaderHelper.updateVisibility
import resources.ColorResIds
import resources.IconResources
import ui.style.StringResources
import betting2.TextResource
import app.evleza.VirtualEvent

class VirtualEventHeaderMapper : ButtonsViewStateConverter {
    /**
     * Both buttons call this and the icon resolver with the same isLive value, so their colors
     * always switch together.
     */
    private fun resolveLabelRes(isLive: Boolean): Int =
        if (isLive) ColorResIds.labelLive else ColorResIds.labelDefault

    private fun resolveIconRes(isLive: Boolean): Int =
        if (isLive) ColorResIds.iconLive else ColorResIds.iconDefault

    /**
     * Both buttons are built before updateVisibility runs, so that step receives the complete
     * pair.
     */
    override fun toViewState(virtualEvent: VirtualEvent): MatchPageHeaderButtonsViewState =
        MatchPageHeaderButtonsViewState(
            statisticsViewState =
                MatchPageHeaderButtonViewState(
                    isVisible = isTrue(virtualEvent.sportradarWidgetInfo?.hasStatistics),
                    text = TextResource.SingularText(StringResources.statistics),
                    buttonIcon = IconResources.icStatistics,
                    iconTint = resolveIconRes(virtualEvent.isLive),
                    textColor = resolveLabelRes(virtualEvent.isLive),
                ),
            standingsViewState =
                MatchPageHeaderButtonViewState(
                    isVisible = isTrue(virtualEvent.sportradarCompetitionWidgetInfo?.hasRanking),
                    text = TextResource.SingularText(StringResources.standings),
                    buttonIcon = IconResources.icStandings,
                    iconTint = resolveIconRes(virtualEvent.isLive),
                    textColor = resolveLabelRes(virtualEvent.isLive),
                ),
        ).let(::updateVisibility)
}
