/*
 * Builds the banner part of an event card from a CardEvent: a stream mode, a competition label, a
 * header from the banner factory, a TV icon, a timer and an optional market-count tag, all
 * returned together as one BannerViewState. Every value comes from the event's scoreboard and
 * visual data on each call, and the converter keeps no state between calls.
 */
package app.eventcard

import android.content.Context
import app.card.CardEvent
import app.eventcard2.BannerViewState
import app.resources.R
import app.scoreboard.DisplayFormat
import app.scoreboard.LiveData
import app.streaming.EventBannerViewStateFactory
import app.streaming.StreamMode
import betting2.Visibility
import com.jaldavex.tactics.tags.TagSpecs
import com.jaldavex.tactics.tags.TagVariant
import com.jaldavex.tactics.tags.TagViewState
import icons.IconResources
import scoreboard.viewstate.TimerViewStateConverter
import scoreboard3.ScoreboardTimerViewState
import ui.style.ListDensity

class EventCardViewStateConverter(
    private val appContext: Context,
    private val bannerViewStateConverter: EventBannerViewStateFactory,
    private val timerViewStateConverter: TimerViewStateConverter,
) {
    fun toViewState(cardEvent: CardEvent, showTags: Boolean): BannerViewState {
        val eventScoreboard = cardEvent.scoreboard.event
        val isLive = cardEvent.scoreboard.isLive
        // Having an image URL is what marks the card as embedded, and this is checked before
        // liveness, so a live event with an image still gets StreamMode.Embedded.
        val isEmbedded = cardEvent.visual?.imageUrl != null

        val streamMode = when {
            isEmbedded -> StreamMode.Embedded
            isLive -> StreamMode.Live
            else -> StreamMode.PreLive
        }

        // The round name goes after a bullet separator only when it is neither null nor empty. For
        // example, competition "Cup" with round "Final" gives "Cup • Final", while a null or empty
        // round gives just "Cup".
        val competitionLabel = buildString {
            append(eventScoreboard.competitionName)
            val roundName = eventScoreboard.roundName
            if (!roundName.isNullOrEmpty()) {
                append(" • ${eventScoreboard.roundName}")
            }
        }

        val banner = bannerViewStateConverter.createViewState(
            style = streamMode,
            event = competitionLabel,
            sportId = cardEvent.scoreboard.event.sportEnum.id,
            competitionLogoUrl = eventScoreboard.competitionLogoUrl,
            countryCode = eventScoreboard.countryCode.orEmpty(),
            useCompetitionLogo = eventScoreboard.displayCompetitionLogo,
        )

        // The tag counts one market fewer than the event's total, so 5 markets show 4. A total of
        // 1 or 0 gives 0 or -1, which fails the positive check below, so no tag is shown.
        val marketsCount = eventScoreboard.marketCount - 1
        // Live TV on a live event gets the combined live-with-TV icon, live TV on an event that is
        // not live gets the plain TV icon, and no live TV hides the icon.
        val liveTvIcon = when {
            eventScoreboard.liveTV && isLive ->
                Visibility.Visible(IconResources.LIVE_WITH_TV)
            eventScoreboard.liveTV ->
                Visibility.Visible(IconResources.TV)
            else -> Visibility.Gone
        }

        // Only a live event whose live data is available gets a real timer, in short format at
        // default density. Events that are not live, and live events with unavailable data, get
        // NoTimer.
        val timerViewState =
            when {
                isLive -> {
                    val liveData = cardEvent.scoreboard.data
                    when (liveData) {
                        is LiveData.Available -> {
                            timerViewStateConverter.toTimerViewState(
                                scoreboardTimer = liveData.timer,
                                timerType = DisplayFormat.Short,
                                timerStyle = ListDensity.Default,
                            )
                        }

                        is LiveData.Unavailable -> {
                            ScoreboardTimerViewState.NoTimer
                        }
                    }
                }

                else -> {
                    ScoreboardTimerViewState.NoTimer
                }
            }

        val tagsViewState =
            when {
                // All four conditions must hold: not live, no image, a positive count, and tags
                // requested by the caller. The count both picks the plural form and fills the
                // text.
                !isLive && !isEmbedded && marketsCount > 0 && showTags -> {
                    Visibility.Visible(
                        TagViewState(
                            text = appContext.resources.getQuantityString(
                                R.plurals.memberNavigationboard_services_event_marketCount,
                                marketsCount,
                                marketsCount,
                            ),
                            specs = TagSpecs(TagVariant.NEUTRAL),
                        ),
                    )
                }

                else -> {
                    Visibility.Gone
                }
            }

        return BannerViewState(
            banner = banner,
            timer = timerViewState,
            tag = tagsViewState,
            streamIcon = liveTvIcon,
        )
    }
}
