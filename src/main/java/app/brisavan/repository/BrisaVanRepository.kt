/*
 * Implements BetApi on top of the brisavan.BrisaVanRepository datasource. fetchBet turns a share
 * token into a Bet by mapping the returned SharedBetDto list through BrisaVanMapper.
 * fetchBetsByIds converts selections to the datasource's format, shares them and emits the
 * resulting token.
 */
package app.brisavan.repository

import app.bet.service.BetApi
import app.brisavan.mapping.SelectionListMapper
import app.brisavan.mapping.BrisaVanMapper
import betting4.Bet
import betting4.Selection
import com.jaldavex.feature.brisavan.data.api.dto.BrisaVanTokenDto
import com.jaldavex.feature.brisavan.data.api.dto.SharedBetDto
import io.reactivex.Single

class BrisaVanRepository(
    private val brisaVanApiDatasource: brisavan.BrisaVanRepository,
    private val sharedBetMapper: BrisaVanMapper,
    private val selectionMapper: SelectionListMapper
) : BetApi {

    private fun mapToSharedBet(bet: List<SharedBetDto>): Bet =
        sharedBetMapper.toMyCombi(bet)

    override fun fetchBet(token: String): Single<Bet> =
        brisaVanApiDatasource.fetchSharedBets(token).map(::mapToSharedBet)

    /**
     * The caller receives only the token field of the share response, as a String.
     */
    override fun fetchBetsByIds(selections: List<Selection>): Single<String> =
        brisaVanApiDatasource.shareBet(selectionMapper.toBrisaVanSelections(selections))
            .map(BrisaVanTokenDto::token)
}
