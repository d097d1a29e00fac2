/*
 * Describes what an event card shows as immutable data: every variant carries an event id, banner,
 * scoreboard and main-markets state, and variants differ by layout extras such as images, an
 * optional border, a streaming flag and action text. The two sealed groups split variants with and
 * without an action, so a `when` over either group can be exhaustive, but the outer interface is
 * not sealed, so a `when` over it needs an else branch.
 */
package app.eventcard2

import app.markets.ui.MainMarketsViewState
import scoreboard3.ScoreboardViewState
import scoreboard3.StyledText

/**
 * mainMarketsViewState is nullable here, yet every variant in this file narrows it to a non-null
 * value, so a null can only come from an implementation outside these two groups.
 */
interface EventViewState {
    val eventId: Long
    val mainMarketsViewState: MainMarketsViewState?

    sealed interface NoActionEventViewState : EventViewState {
        data class Basic(
            override val eventId: Long,
            val bannerViewState: BannerViewState,
            val scoreboardViewState: ScoreboardViewState,
            override val mainMarketsViewState: MainMarketsViewState
        ) : NoActionEventViewState

        // imageUrl is required while borderUrl may be null, so a thumbnail always has an image but
        // may have no border.
        data class Thumbnail(
            override val eventId: Long,
            val bannerViewState: BannerViewState,
            val scoreboardViewState: ScoreboardViewState,
            override val mainMarketsViewState: MainMarketsViewState,
            val imageUrl: String,
            val borderUrl: String?
        ) : NoActionEventViewState

        // Unlike Thumbnail, this variant requires a foreground image and has no border.
        data class MatchOfTheDay(
            override val eventId: Long,
            val bannerViewState: BannerViewState,
            val scoreboardViewState: ScoreboardViewState,
            override val mainMarketsViewState: MainMarketsViewState,
            val imageUrl: String,
            val foregroundImageUrl: String
        ) : NoActionEventViewState
    }

    /**
     * actionViewState is declared nullable here, but each variant below narrows it to a non-null
     * StyledText.
     */
    sealed interface ActionEventViewState : EventViewState {
        val shouldShowOdds: Boolean
        val actionViewState: StyledText?

        data class Basic(
            override val eventId: Long,
            val bannerViewState: BannerViewState,
            val scoreboardViewState: ScoreboardViewState,
            override val actionViewState: StyledText,
            override val mainMarketsViewState: MainMarketsViewState,
            override val shouldShowOdds: Boolean
        ) : ActionEventViewState

        data class Stream(
            override val eventId: Long,
            val bannerViewState: BannerViewState,
            val scoreboardViewState: ScoreboardViewState,
            override val actionViewState: StyledText,
            override val mainMarketsViewState: MainMarketsViewState,
            override val shouldShowOdds: Boolean,
            val imageUrl: String,
            val borderUrl: String?
        ) : ActionEventViewState

        data class Thumbnail(
            override val eventId: Long,
            val bannerViewState: BannerViewState,
            val scoreboardViewState: ScoreboardViewState,
            override val actionViewState: StyledText,
            override val mainMarketsViewState: MainMarketsViewState,
            override val shouldShowOdds: Boolean,
            val imageUrl: String,
            val borderUrl: String?
        ) : ActionEventViewState

        /**
         * This is the only action variant with a hasStreaming flag. Its constructor lists
         * mainMarketsViewState before actionViewState, the reverse of Basic, Stream and Thumbnail,
         * so positional calls must follow this order.
         */
        data class MatchOfTheDay(
            override val eventId: Long,
            val bannerViewState: BannerViewState,
            val scoreboardViewState: ScoreboardViewState,
            override val mainMarketsViewState: MainMarketsViewState,
            override val actionViewState: StyledText,
            override val shouldShowOdds: Boolean,
            val imageUrl: String,
            val hasStreaming: Boolean,
            val foregroundImageUrl: String
        ) : ActionEventViewState
    }
}
