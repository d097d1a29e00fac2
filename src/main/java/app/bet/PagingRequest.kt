/*
 * Models a bet request for paging as one of three closed variants: single, multiple or system.
 * Every variant carries a paging id, a bet reference, a report and an optional metagame, and
 * System also carries systemInfo.
 */
package app.bet

import com.jaldavex.core.paging.Labeled
import app.match2.MatchStatus
import app.bet.metagame.BetMetagame
import app.bet.model.BetReference
import app.bet.model.SystemInfo

sealed interface PagingRequest : Labeled {
    val pagingId: String

    /**
     * The paging id doubles as the Labeled label, so two requests with equal ids report the same
     * label.
     */
    override fun getLabel(): String = pagingId
    val reference: BetReference
    val report: BetReport
    val metagame: BetMetagame?

    data class Single(
        override val pagingId: String,
        override val reference: BetReference,
        override val report: BetReport,
        val selection: BetSelection,
        override val metagame: BetMetagame?
    ) : PagingRequest {

        // Only MatchStatus.Live counts as live, and every other status returns false.
        fun isLive(): Boolean = selection.matchStatus == MatchStatus.Live
    }

    data class Multiple(
        override val pagingId: String,
        override val reference: BetReference,
        override val report: BetReport,
        val selections: List<BetSelection>,
        override val metagame: BetMetagame?
    ) : PagingRequest

    data class System(
        override val pagingId: String,
        val systemInfo: SystemInfo,
        override val reference: BetReference,
        override val report: BetReport,
        val selections: List<BetSelection>,
        override val metagame: BetMetagame?
    ) : PagingRequest
}
