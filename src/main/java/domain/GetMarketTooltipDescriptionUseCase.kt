package domain

import com.github.michaelbull.result.Result
import kotlinx.coroutines.flow.Flow

/** Reads the tooltip text that the market tooltip dialog shows under the market's title. */
class GetMarketTooltipDescriptionUseCase(private val tooltipRepository: TooltipRepository) {

    fun execute(marketId: Long): Flow<Result<String, Throwable>> = tooltipRepository.observeMarketTooltip(marketId)
}
