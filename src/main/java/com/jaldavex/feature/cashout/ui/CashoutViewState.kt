/*
 * Describes what the cashout screen shows: one of two modal variants with content and two button
 * events, an empty state, or a success that carries a formatted amount.
 */
package com.jaldavex.feature.cashout.ui

import com.jaldavex.tactics.modals.ModalViewState

sealed class CashoutViewState(
    open val content: CashoutState?,
    open val modalViewState: ModalViewState?,
    open val upButtonAction: CashoutEvent?,
    open val downButtonAction: CashoutEvent?,
    private val success: Boolean
) {

    /**
     * Reads the private success flag passed to the base constructor. Only Success passes true, and
     * every other subtype passes false.
     */
    open val isSuccess: Boolean
        get() = success

    data class CashoutBasicViewState(
        override val content: CashoutState,
        override val modalViewState: ModalViewState.BasicContent,
        override val upButtonAction: CashoutEvent,
        override val downButtonAction: CashoutEvent
    ) : CashoutViewState(content, modalViewState, upButtonAction, downButtonAction, false)

    data class CashoutBrandViewState(
        override val content: CashoutState,
        override val modalViewState: ModalViewState.BrandContent,
        override val upButtonAction: CashoutEvent,
        override val downButtonAction: CashoutEvent
    ) : CashoutViewState(content, modalViewState, upButtonAction, downButtonAction, false)

    /**
     * Holds nothing, since every property inherited from the base is null.
     */
    data object None : CashoutViewState(
        content = null,
        modalViewState = null,
        upButtonAction = null,
        downButtonAction = null,
        success = false
    )

    /**
     * amount is already a formatted string rather than a number, so display code can show it as
     * is.
     */
    data class Success(val amount: String) : CashoutViewState(
        content = null,
        modalViewState = null,
        upButtonAction = null,
        downButtonAction = null,
        success = true
    )
}
