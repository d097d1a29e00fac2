/*
 * Holds what a deposit confirmation bottom sheet shows; the defaults describe a hidden sheet with
 * no icon, empty texts and no primary button.
 */
package com.jaldavex.feature.payment.ui.deposit

import com.jaldavex.tactics.bottomsheet.IconViewState
import com.jaldavex.tactics.buttons.ButtonViewState

data class DepositConfirmationViewState(
    val displayBottomSheet: Boolean = false,
    val iconViewState: IconViewState = IconViewState.NoIcon,
    val title: String = "",
    val displaySubtitle: Boolean = false,
    val subtitle: String = "",
    val amount: String = "",
    val primaryButtonViewState: ButtonViewState? = null
)
