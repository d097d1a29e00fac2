/*
 * Turns a WinningsDto into a WinningsState and converts each bet through BetResponseMapper.
 */
package winnings2

import app.bet.mapping.BetResponseMapper
import app.extensions.orZero
import com.jaldavex.feature.winnings.data.api.dto.WinningsDto
import state.WinningsState

class WinningsMapper(
    private val betResponseMapper: BetResponseMapper,
) {

    /**
     * totalWinnings falls back through orZero, while the display-derived fields stay null whenever
     * display or its sticker is absent.
     */
    fun map(dto: WinningsDto) =
        WinningsState(
            totalWinnings = dto.totalWinnings.orZero(),
            bets = dto.bets.map { betResponseMapper.toBet(it) },
            title = dto.display?.title,
            tapNumber = dto.display?.tapNumber,
            lottieUrl = dto.display?.sticker?.apparitionUrl,
            lottieLoopUrl = dto.display?.sticker?.loopUrl,
            backgroundImageUrl = dto.display?.sticker?.imageUrl,
        )
}
