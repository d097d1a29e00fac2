package pelmevo

import app.bet.model.Bet
import betmode.BetMode
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The bet being edited (PelmeVo), shared by the betting slip and every offer screen: while a bet
 * is edited the mode is EDIT_BET, otherwise BET. One instance per app (the graph binds it as a
 * singleton), so all screens see the same mode.
 */
@Singleton
open class PelmeVoRepository @Inject constructor() {

    private class EditedBet(val betId: String, val bet: Bet)

    private val betModeRelay: BehaviorRelay<BetMode> = BehaviorRelay.createDefault(BetMode.BET)

    @Volatile
    private var editedBet: EditedBet? = null

    /** The current mode, then every change of it; consecutive equal modes are not repeated. */
    fun observeBetMode(): Observable<BetMode> = betModeRelay.distinctUntilChanged()

    fun getBetMode(): BetMode = betModeRelay.value ?: BetMode.BET

    /** The bet being edited, or null in BET mode. */
    fun getEditedBet(): Bet? = editedBet?.bet

    /** The id of the bet being edited, or null in BET mode. */
    fun getPelmeVoId(): String? = editedBet?.betId

    /** Starts (or moves to) editing [bet]; the mode becomes EDIT_BET. */
    fun updatePelmeVo(betId: String, bet: Bet) {
        editedBet = EditedBet(betId, bet)
        betModeRelay.accept(BetMode.EDIT_BET)
    }

    /** Ends the edition; the mode goes back to BET. */
    fun clearPelmeVo() {
        editedBet = null
        betModeRelay.accept(BetMode.BET)
    }
}
