package app.pelberio

import betting3.BetStatus
import com.jaldavex.feature.telmevel.domain.model.TelmeVel

sealed class TelmeVelViewState {
    data object Gone : TelmeVelViewState()
    data class CancelViewState(
        val telmeVel: TelmeVel,
        val baseText: String,
        val delay: Long,
        val initialDelay: Long,
        val cashoutViewState: CashoutViewState?,
    ) : TelmeVelViewState()

    /**
     * Extends TelmeVelViewState, so it can be a state by itself or nest inside CancelViewState.
     */
    data class CashoutViewState(
        val text: String,
        val isEnabled: Boolean,
        val cashoutOffer: BetStatus.Valid? = null,
    ) : TelmeVelViewState()
}
