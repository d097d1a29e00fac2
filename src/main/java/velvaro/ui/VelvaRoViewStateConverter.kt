/*
 * Builds a VelvaRoViewState from a VelvaRo domain object by passing its scoreboard, timer and odds
 * to the injected converters and mapping each selection to its own view state. The caller supplies
 * the list position, the previous odds and three flags. Disabled and selected are OR-ed with the
 * domain's own flags, so either side can switch them on. The domain's live flag is copied to the
 * item and to every selection.
 */
package velvaro.ui

import android.content.Context
import app.extensions.mapWithLastFlag
import app.markets.trends.OddsViewStateConverter
import app.scoreboard.DisplayFormat
import app.scoreboard.LiveData
import com.jaldavex.tactics.odds.OddsAlignment
import scoreboard.viewstate.ScoreboardViewStateMapper
import scoreboard.viewstate.TimerViewStateConverter
import scoreboard3.ScoreboardTimerViewState
import velvaro.VelvaRo
import velvaro.VelvaRoSelection
import ui.style.BannerStyle
import ui.style.ListDensity

class VelvaRoViewStateConverter(
    private val appContext: Context,
    private val scoreboardViewStateConverter: ScoreboardViewStateMapper,
    private val scoreboardTimerViewStateConverter: TimerViewStateConverter,
    private val bettingOddsViewStateConverter: OddsViewStateConverter
) {

    fun convert(
        velvaRo: VelvaRo,
        previousOdds: Double?,
        index: Int,
        isDisabled: Boolean = false,
        isSelected: Boolean = false,
        isFromMatchPage: Boolean = false
    ): VelvaRoViewState {
        val eventId = velvaRo.scoreboard.event.eventId
        // Position is shown one-based: index 0 becomes "#1" and index 4 becomes "#5".
        val itemIndex = "#${index + 1}"
        val scoreboardViewState = scoreboardViewStateConverter.createScoreboardState(
            velvaRo.scoreboard,
            BannerStyle.Light,
            false
        )
        // Only live data carries a timer; when it is unavailable, the item gets NoTimer instead of
        // a short formatted timer.
        val timerViewState = when (val data = velvaRo.scoreboard.data) {
            is LiveData.Available -> scoreboardTimerViewStateConverter.toTimerViewState(
                scoreboardTimer = data.timer,
                timerType = DisplayFormat.Short,
                timerStyle = ListDensity.Default
            )
            is LiveData.Unavailable -> ScoreboardTimerViewState.NoTimer
        }
        // Only the final selection gets isLast = true, for example the third of three.
        val selectionsInfos = velvaRo.selectionsInfos.mapWithLastFlag { isLast, selection ->
            toSelectionViewState(
                velvaRo,
                isLast,
                selection
            )
        }

        val styleId = appContext.getString(StyleIds.styleId)
        // Suspension and text odds are fixed off here; the value shown is the domain's
        // computedOdds, centred.
        val oddsViewState = bettingOddsViewStateConverter.createOddsViewState(
            odds = velvaRo.computedOdds,
            previousOdds = previousOdds,
            name = styleId,
            isDisabled = isDisabled || velvaRo.isDisabled,
            isSuspended = false,
            position = OddsAlignment.CENTER,
            isSelected = isSelected || velvaRo.isSelected,
            textOdds = false
        )
        val selectionsViewState = VelvaRoSelectionsViewState(
            selectionsInfos,
            oddsViewState,
            velvaRo.id
        )
        // hasTwoSelections is true only for exactly two selections; one or three selections give
        // false.
        return VelvaRoViewState(
            eventId,
            itemIndex,
            scoreboardViewState,
            timerViewState,
            selectionsViewState,
            isFromMatchPage,
            velvaRo.selectionsInfos.size == 2,
            velvaRo.isLive
        )
    }

    private fun toSelectionViewState(
        velvaRo: VelvaRo,
        isLast: Boolean,
        myCombiSelectionDomain: VelvaRoSelection
    ): VelvaRoSelectionViewState {
        return VelvaRoSelectionViewState(
            myCombiSelectionDomain.selectionId,
            myCombiSelectionDomain.selectionName,
            myCombiSelectionDomain.marketName,
            isLast,
            velvaRo.isLive
        )
    }
}
