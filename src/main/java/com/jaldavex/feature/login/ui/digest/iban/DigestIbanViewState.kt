/*
 * Holds the immutable screen state for the IBAN digest step.
 */
package com.jaldavex.feature.login.ui.digest.iban

import betting2.Visibility
import com.jaldavex.feature.login.ui.digest.DigestButtonViewState
import iban.ui.IbanViewState

/**
 * Every field has a default, so DigestIbanViewState() means an empty title, a default IBAN field,
 * the ClickOcrIcon end action, and hidden skip, easyPeasy and modal views.
 */
data class DigestIbanViewState(
    val titleText: String = "",
    val ibanViewState: IbanViewState = IbanViewState(),
    val endDecorationAction: DigestIbanAction = DigestIbanAction.ClickOcrIcon,
    val submitViewState: DigestButtonViewState = DigestButtonViewState(),
    val skipViewState: Visibility = Visibility.Gone,
    val easyPeasyViewState: Visibility = Visibility.Gone,
    val modalViewState: Visibility = Visibility.Gone,
)
