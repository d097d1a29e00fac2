/*
 * Builds the six header buttons from a MatchHeaderDomain. Each button's visibility depends on
 * which widgets are available, on the streaming flag and on whether the match is live. Icon tint
 * and text colour reflect only the live status, so all buttons always share one look. The finished
 * state goes through MatchPageHeaderHelper so that hasSpaceForLeftDrawable matches the number of
 * visible buttons.
 */
package app.matchpage

import app.extensions.BooleanUtils
import app.layout.SportIdMapper
import app.match2.SportMapper
import app.matchheader.MatchHeaderDomain
import app.resources.ColorResIds
import app.resources.IconResources
import betting2.TextResource
import ui.style.StringResources

class MatchPageHeaderMapper(
    private val sportEnumConverter: SportIdMapper
) {

    /**
     * Active resources are chosen when the match is live, and inactive ones otherwise.
     */
    private fun getStyleRes(isActive: Boolean): Int =
        if (isActive) ColorResIds.STYLE_ACTIVE else ColorResIds.STYLE_INACTIVE

    private fun getColorRes(isActive: Boolean): Int =
        if (isActive) ColorResIds.COLOR_ACTIVE else ColorResIds.COLOR_INACTIVE

    fun toViewState(headerInfo: MatchHeaderDomain): MatchPageHeaderButtonsViewState {
        val isLive = headerInfo.isLive
        // Lineups need both an in-house widget and a sport the converter supports once its legacy
        // id is parsed.
        val isSupportedSport = sportEnumConverter.isSupported(SportMapper.parseLegacySport(headerInfo.sportId))
        val srWidgetInfo = headerInfo.sportRadarWidgetInfo
        val ihWidgetInfo = headerInfo.inHouseWidgetInfo
        val hasImgWidget = headerInfo.imgWidgetInfo != null
        // The perform widget counts only while the match is live, unlike the img widget.
        val hasPerformWidget = headerInfo.performWidgetInfo != null && isLive
        val isNbaPlayers = BooleanUtils.isTrue(srWidgetInfo?.hasNbaPlayersWidget) && isLive

        // Live TV needs a true streaming flag and a live match.
        val isLiveTvVisible = BooleanUtils.isTrue(headerInfo.hasStreaming) && isLive
        // Standings appear only when the match is not live, while statistics appear in either
        // state. So a non-live match with the statistics flag shows both buttons.
        val isStandingsVisible = BooleanUtils.isTrue(srWidgetInfo?.hasStatistics) && isLive.not()
        val isStatisticsVisible = hasImgWidget || BooleanUtils.isTrue(srWidgetInfo?.hasStatistics)
        val isLineupsVisible = ihWidgetInfo != null && isSupportedSport
        // Live score requires the opposite streaming value to live TV, so a live match with a true
        // streaming flag shows live TV but not live score.
        val isLiveScoreVisible = (isLive && BooleanUtils.isTrue(srWidgetInfo?.hasAnimatedScoreboard))
                && BooleanUtils.isFalse(headerInfo.hasStreaming)
        // Players appear for a live match that has either the NBA players widget or a perform
        // widget.
        val isPlayers = isNbaPlayers || hasPerformWidget

        val viewState = MatchPageHeaderButtonsViewState(
            liveTvViewState = MatchPageHeaderButtonViewState(
                isVisible = isLiveTvVisible,
                text = TextResource.SingularText(StringResources.LIVE_TV),
                buttonIcon = IconResources.LIVE_TV,
                iconTint = getStyleRes(isLive),
                textColor = getColorRes(isLive),
            ),
            statisticsViewState = MatchPageHeaderButtonViewState(
                isVisible = isStatisticsVisible,
                text = TextResource.SingularText(StringResources.STATISTICS),
                buttonIcon = IconResources.STATISTICS,
                iconTint = getStyleRes(isLive),
                textColor = getColorRes(isLive),
            ),
            lineupsViewState = MatchPageHeaderButtonViewState(
                isVisible = isLineupsVisible,
                text = TextResource.SingularText(StringResources.LINEUPS),
                buttonIcon = IconResources.LINEUPS,
                iconTint = getStyleRes(isLive),
                textColor = getColorRes(isLive),
            ),
            standingsViewState = MatchPageHeaderButtonViewState(
                isVisible = isStandingsVisible,
                text = TextResource.SingularText(StringResources.STANDINGS),
                buttonIcon = IconResources.STANDINGS,
                iconTint = getStyleRes(isLive),
                textColor = getColorRes(isLive),
            ),
            playersViewState = MatchPageHeaderButtonViewState(
                isVisible = isPlayers,
                text = TextResource.SingularText(StringResources.PLAYERS),
                buttonIcon = IconResources.PLAYERS,
                iconTint = getStyleRes(isLive),
                textColor = getColorRes(isLive),
            ),
            liveScoreViewState = MatchPageHeaderButtonViewState(
                isVisible = isLiveScoreVisible,
                text = TextResource.SingularText(StringResources.LIVE_SCORE),
                buttonIcon = IconResources.LIVE_SCORE,
                iconTint = getStyleRes(isLive),
                textColor = getColorRes(isLive),
            )
        )
        // This must run after all buttons are built, because it counts their final visibility.
        return MatchPageHeaderHelper.updateVisibility(viewState)
    }
}
