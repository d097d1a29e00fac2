/*
 * Immutable state for a withdrawal confirmation bottom sheet. By default it describes a hidden
 * sheet with no icon, empty text and no buttons, and the subtitle and amount each have their own
 * display flag next to their text.
 */
package com.jaldavex.feature.payment.ui.withdrawal

import com.jaldavex.tactics.bottomsheet.IconViewState
import com.jaldavex.tactics.buttons.ButtonViewState

data class WithdrawalConfirmationViewState(
    val displayBottomSheet: Boolean = false,
    val iconViewState: IconViewState = IconViewState.NoIcon,
    val title: String = "",
    val displaySubtitle: Boolean = false,
    val subtitle: String = "",
    val displayAmount: Boolean = false,
    val amount: String = "",
    val primaryButtonViewState: ButtonViewState? = null,
    val secondaryButtonViewState: ButtonViewState? = null,
)
