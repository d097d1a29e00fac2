/*
 * Turns a Scoreboard and two flags into the banner's display state. A title built from
 * competition, round and leg goes with the event's logo, country and sport details to the banner
 * factory. The timer converter is consulted only when live data is available, and the live-TV icon
 * and text share one condition.
 */
package scoreboard.banner

import betting2.Visibility
import icons.IconResources
import app.match2.PlayMode
import app.platform.ResourceProvider
import app.scoreboard.DisplayFormat
import app.scoreboard.EventLeg
import app.scoreboard.LiveData
import app.scoreboard.Scoreboard
import scoreboard3.ScoreboardTimerViewState
import app.streaming.EventBannerViewStateFactory
import app.streaming.StreamMode
import ui.style.ListDensity
import ui.style.StringResources
import scoreboard.viewstate.TimerViewStateConverter

class ScoreboardBannerViewStateMapper(
    private val resourceProvider: ResourceProvider,
    private val eventBannerViewStateConverter: EventBannerViewStateFactory,
    private val timerViewStateConverter: TimerViewStateConverter,
) {
    /**
     * isLive picks the live or pre-live style; showLiveTv matters only when isLive is false.
     */
    fun map(
        isLive: Boolean,
        showLiveTv: Boolean,
        scoreboard: Scoreboard,
    ): ScoreboardBannerViewState {
        // A null or empty roundName drops both round and leg text, so every leg falls back to
        // competitionName alone.
        val isTitleVisible = scoreboard.event.roundName.orEmpty().isNotEmpty()
        val bannerTitle =
            when (scoreboard.event.eventLeg) {
                // A null eventLeg is handled like NONE: competition "Cup" with round "Final" gives
                // "Cup • Final".
                EventLeg.NONE, null ->
                    when {
                        isTitleVisible -> "${scoreboard.event.competitionName} • ${scoreboard.event.roundName}"
                        else -> scoreboard.event.competitionName
                    }
                EventLeg.FIRST_LEG ->
                    when {
                        // The first and second legs add a third, bullet-separated part, read from
                        // resourceProvider on each call.
                        isTitleVisible -> "${scoreboard.event.competitionName} • ${scoreboard.event.roundName} • ${resourceProvider.getString(
                            StringResources.firstLeg
                        )}"
                        else -> scoreboard.event.competitionName
                    }
                EventLeg.SECOND_LEG ->
                    when {
                        isTitleVisible -> "${scoreboard.event.competitionName} • ${scoreboard.event.roundName} • ${resourceProvider.getString(
                            StringResources.secondLeg
                        )}"
                        else -> scoreboard.event.competitionName
                    }
            }
        // A null countryCode is sent as an empty string, and VIRTUAL sport types request the
        // default icon; LiveData.Unavailable yields NoTimer, otherwise the timer is converted in
        // Long format at Default density.
        return ScoreboardBannerViewState(
            eventBannerViewState = eventBannerViewStateConverter.createViewState(
                style = if (isLive) StreamMode.Live else StreamMode.PreLive,
                event = bannerTitle,
                sportId = scoreboard.event.sportEnum.id,
                competitionLogoUrl = scoreboard.event.competitionLogoUrl,
                countryCode = scoreboard.event.countryCode.orEmpty(),
                useCompetitionLogo = scoreboard.event.displayCompetitionLogo,
                useDefaultIcon = scoreboard.event.sportType == PlayMode.VIRTUAL,
            ),
            timerViewState = when (val data = scoreboard.data) {
                is LiveData.Available -> timerViewStateConverter.toTimerViewState(
                    scoreboardTimer = data.timer,
                    timerType = DisplayFormat.Long,
                    timerStyle = ListDensity.Default
                )
                is LiveData.Unavailable -> ScoreboardTimerViewState.NoTimer
            },
            isLive = isLive,
            liveTvDrawable =
            when {
                // The icon and text use the same condition, so they show together, only before the
                // event goes live.
                !isLive && showLiveTv -> Visibility.Visible(IconResources.liveTv)
                else -> Visibility.Gone
            },
            isLiveTvTextVisible = !isLive && showLiveTv,
        )
    }
}
