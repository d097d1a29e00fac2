package domain

import com.github.michaelbull.result.Result
import kotlinx.coroutines.flow.Flow

/** The explanation text of a market, as the offering server sends it. */
interface TooltipRepository {

    /** Emits the market's tooltip text, or an Err when the call fails. */
    fun observeMarketTooltip(marketId: Long): Flow<Result<String, Throwable>>
}
