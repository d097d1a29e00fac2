/*
 * Maps one virtual event to its card banner: a name joined from the competition and round, a sport
 * icon resolved by SportIdMapper, the live flag, an optional market-count tag, and whether the
 * statistics widget icon shows. The market-count text comes from Android plural resources through
 * the injected Context.
 */
package app.jalvedor.viewstate

import android.content.Context
import app.extensions.isTrue
import app.layout.SportIdMapper
import app.evleza.VirtualCardEvent
import betting2.ImageSource
import betting2.Visibility
import reg.jaldavex.sport.R
import com.jaldavex.tactics.tags.TagSpecs
import com.jaldavex.tactics.tags.TagVariant
import com.jaldavex.tactics.tags.TagViewState
import evleza.VirtualEventCardBannerViewState

class EvleZaBannerViewStateConverter(
    private val appContext: Context,
    private val sportEnumConverter: SportIdMapper
) {

    fun toBannerViewState(cardEvent: VirtualCardEvent): VirtualEventCardBannerViewState {
        val eventScoreboard = cardEvent.scoreboard.event
        val isLive = cardEvent.scoreboard.isLive
        // The tag counts one fewer than the event's market count: 5 markets give 4, and 1 market
        // gives 0, which hides the tag.
        val marketCount = eventScoreboard.marketCount - 1
        // The tag appears only for events that are not live and have at least one counted market.
        val marketCountViewState = if (isLive.not() && marketCount > 0) {
            // marketCount is passed both as the plural quantity and as the format argument, so 4
            // selects the plural form and prints "4".
            val marketCountText = appContext.resources.getQuantityString(
                R.plurals.memberNavigationboard_services_event_marketCount,
                marketCount,
                marketCount
            )
            Visibility.Visible(
                TagViewState(
                    text = marketCountText,
                    specs = TagSpecs(
                        type = TagVariant.NEUTRAL
                    )
                )
            )
        } else {
            Visibility.Gone
        }

        return VirtualEventCardBannerViewState(
            name = listOfNotNull(
                eventScoreboard.competitionName,
                eventScoreboard.roundName?.takeIf { it.isNotEmpty() }
            ).joinToString(separator = " • "),
            iconImageState = ImageSource.ResourceImage(
                resId = sportEnumConverter.toSportId(eventScoreboard.sportEnum)
            ),
            isLive = isLive,
            marketCountViewState = marketCountViewState,
            widgetDrawableVisible = cardEvent.sportradarWidgetInfo?.hasStatistics.isTrue
        )
    }
}
