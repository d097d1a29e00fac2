/*
 * Turns a CardEvent into the full EventViewState of a match card, choosing between no-action
 * variants for events that are not live and action variants for live ones. It first gates the
 * image URL by the preload mode. It then gathers the banner from EventCardViewStateConverter, the
 * scoreboard state, and the main markets, compared against another event's selections. Finally it
 * branches on liveness, match-of-the-day status, live TV and whether an image exists to pick one
 * variant. Live variants also carry an action text taken from the score, and that text decides
 * whether odds are shown.
 */
package app.eventcard

import app.card.CardEvent
import app.eventcard2.EventViewState
import app.extensions.isTrue
import app.markets.ui.BettingOddsTrendViewStateFactory
import app.scoreboard.MatchScore
import scoreboard.viewstate.ActionStyleMapper
import scoreboard.viewstate.ScoreboardViewStateMapper
import scoreboard3.StyledText
import ui.style.BannerStyle
import ui.style.IconStyle

class MatchCardViewStateConverter(
    private val bannerViewStateConverter: EventCardViewStateConverter,
    private val scoreboardViewStateConverter: ScoreboardViewStateMapper,
    private val scoreboardActionViewStateConverter: ActionStyleMapper,
    private val mainMarketsViewStateConverter: BettingOddsTrendViewStateFactory,
    private val matchOfTheDayUrlProvider: MatchOfTheDayUrlProvider,
) {
    fun toViewState(
        cardEvent: CardEvent,
        otherCardEvent: CardEvent?,
        toggledSelectionIds: List<String>,
        shouldDisplayScoreboard: Boolean,
        showTags: Boolean = true,
        showEmbeddedMatchOfTheDay: Boolean = false,
        imagesVisibilityMode: ImagePreloadMode = ImagePreloadMode.ALL_IMAGES,
    ): EventViewState {
        val eventId = cardEvent.eventId
        // ALL_IMAGES keeps any visual image, ONLY_WHEN_STREAM keeps it only when live TV is
        // flagged true, and NONE drops it. A null here sends every branch below to its Basic
        // variant.
        val imageUrl =
            when (imagesVisibilityMode) {
                ImagePreloadMode.ALL_IMAGES -> cardEvent.visual?.imageUrl
                ImagePreloadMode.ONLY_WHEN_STREAM -> {
                    val isStreamAvailable = cardEvent.scoreboard.event.liveTV.isTrue
                    if (isStreamAvailable) cardEvent.visual?.imageUrl else null
                }

                ImagePreloadMode.NONE -> null
            }
        val isEvenInPlay =
            cardEvent.scoreboard.isLive
        // Embedded mode needs both the caller's opt-in and a match-of-the-day event. It sets the
        // scoreboard style and the match-of-the-day branch for events that are not live. The live
        // branch checks isMatchOfTheDay alone and ignores the opt-in.
        val isEmbeddedMode =
            showEmbeddedMatchOfTheDay && cardEvent.isMatchOfTheDay
        // showTags is passed through unchanged, but the banner converter also hides the tag for
        // live events and for events with an image, whatever this flag says.
        val bannerViewState =
            bannerViewStateConverter.toViewState(cardEvent, showTags)

        // Embedded mode selects the Embedded banner style and any other case selects Light.
        // shouldDisplayScoreboard is passed straight through as isSimplified.
        val scoreboardState = scoreboardViewStateConverter.createScoreboardState(
            scoreboard = cardEvent.scoreboard,
            style = when {
                isEmbeddedMode -> BannerStyle.Embedded
                else -> BannerStyle.Light
            },
            isSimplified = shouldDisplayScoreboard,
        )
        // When otherCardEvent is null, previousMarkets is null. Otherwise its selections are
        // handed over next to the current ones for the factory to compare.
        val mainMarkets = mainMarketsViewStateConverter.createViewState(
            eventId = cardEvent.eventId,
            markets = cardEvent.marketSelections,
            previousMarkets = otherCardEvent?.marketSelections,
            toggledOddsIds = toggledSelectionIds,
        )

        // Each inner when takes the first match, so the more specific variants must stay above the
        // plain image and Basic cases.
        return when {
            !isEvenInPlay -> {
                // An embedded match of the day with an image shows the full image.
                // Fallback, if no thumbnail display an event with basic appearance
                when {
                    // For example, a match-of-the-day event that is not live, has an image, and
                    // has showEmbeddedMatchOfTheDay false skips this branch and becomes a
                    // Thumbnail.
                    isEmbeddedMode && imageUrl != null -> {
                        EventViewState.NoActionEventViewState
                            .MatchOfTheDay(
                                eventId = eventId,
                                bannerViewState = bannerViewState,
                                scoreboardViewState = scoreboardState,
                                mainMarketsViewState = mainMarkets,
                                imageUrl = imageUrl,
                                foregroundImageUrl = matchOfTheDayUrlProvider.logoUrl,
                            )
                    }

                    imageUrl != null -> {
                        EventViewState.NoActionEventViewState
                            .Thumbnail(
                                eventId = eventId,
                                bannerViewState = bannerViewState,
                                scoreboardViewState = scoreboardState,
                                mainMarketsViewState = mainMarkets,
                                imageUrl = imageUrl,
                                borderUrl = cardEvent.visual?.borderUrl,
                            )
                    }

                    else -> {
                        EventViewState.NoActionEventViewState
                            .Basic(
                                eventId = eventId,
                                bannerViewState = bannerViewState,
                                scoreboardViewState = scoreboardState,
                                mainMarketsViewState = mainMarkets,
                            )
                    }
                }
            }

            else -> {
                // Only a GlobalScore with an action can produce one. Any other score, or a missing
                // action, falls back to StyledText.None.
                val globalLiveScore = cardEvent.scoreboard.data.score
                // A GlobalScore with a non-null action is mapped with the light icon style. A
                // GlobalScore without an action, NoScore and PeriodScore all give null, which the
                // elvis operator turns into StyledText.None.
                val action = when (globalLiveScore) {
                    is MatchScore.GlobalScore -> {
                        globalLiveScore.action?.let {
                            scoreboardActionViewStateConverter.mapToWidget(
                                action = it,
                                style = IconStyle.Light,
                            )
                        }
                    }
                    is MatchScore.NoScore, is MatchScore.PeriodScore -> null
                } ?: StyledText.None
                // The odds are shown (streaming hidden) exactly when no action text is available, compared by
                // equality with StyledText.None.
                val isActionHiddenForStreaming =
                    action == StyledText.None
                // For a live match-of-the-day event that has both live TV and an image, the first
                // branch wins, so it becomes MatchOfTheDay with the live TV flag passed as
                // hasStreaming instead of becoming Stream.
                when {
                    // Fallback, if no thumbnail display an event with basic appearance with
                    // or without streaming tag
                    cardEvent.isMatchOfTheDay && imageUrl != null -> {
                        EventViewState.ActionEventViewState
                            .MatchOfTheDay(
                                eventId = eventId,
                                bannerViewState = bannerViewState,
                                scoreboardViewState = scoreboardState,
                                mainMarketsViewState = mainMarkets,
                                actionViewState = action,
                                shouldShowOdds = isActionHiddenForStreaming,
                                imageUrl = imageUrl,
                                hasStreaming = cardEvent.scoreboard.event.liveTV,
                                foregroundImageUrl = matchOfTheDayUrlProvider.logoUrl,
                            )
                    }

                    // Reached only when the event is not match of the day or has no image. Since
                    // an image is required here too, the effective condition is a
                    // non-match-of-the-day event with live TV and an image.
                    cardEvent.scoreboard.event.liveTV && imageUrl != null -> {
                        EventViewState.ActionEventViewState
                            .Stream(
                                eventId = eventId,
                                bannerViewState = bannerViewState,
                                scoreboardViewState = scoreboardState,
                                mainMarketsViewState = mainMarkets,
                                imageUrl = imageUrl,
                                shouldShowOdds = isActionHiddenForStreaming,
                                actionViewState = action,
                                borderUrl = cardEvent.visual?.borderUrl,
                            )
                    }

                    // Live events with an image but without live TV end here. Thumbnail still
                    // carries the action text and the odds flag.
                    imageUrl != null -> {
                        EventViewState.ActionEventViewState
                            .Thumbnail(
                                eventId = eventId,
                                bannerViewState = bannerViewState,
                                scoreboardViewState = scoreboardState,
                                mainMarketsViewState = mainMarkets,
                                imageUrl = imageUrl,
                                shouldShowOdds = isActionHiddenForStreaming,
                                borderUrl = cardEvent.visual?.borderUrl,
                                actionViewState = action,
                            )
                    }

                    else -> {
                        EventViewState.ActionEventViewState.Basic(
                            eventId = eventId,
                            bannerViewState = bannerViewState,
                            scoreboardViewState = scoreboardState,
                            actionViewState = action,
                            mainMarketsViewState = mainMarkets,
                            shouldShowOdds = isActionHiddenForStreaming,
                        )
                    }
                }
            }
        }
    }
}
