package com.jaldavex.feature.register.ui.proofofaddress

import androidx.annotation.StringRes
import com.jaldavex.documents.ui.identity.DigestEvent

/**
 * The proof of address step: its two options (send a document, or get a code by mail) with their
 * tags, its Next and Do it later buttons, and the modal shown when a proof was already sent.
 * [isCompact] holds until the check of the documents already sent answers; [isLoading] is true
 * while the options can be chosen (the check answered and no choice is being handled).
 */
data class ProofOfAddressState(
    val header: DigestEvent = DigestEvent.TagWithoutValue,
    val footer: DigestEvent = DigestEvent.TagWithoutValue,
    val isCompact: Boolean = false,
    val isNextEnabled: Boolean = false,
    val showMethodHint: Boolean = true,
    val isLoading: Boolean = false,
    val isValid: Boolean = false,
    val texts: ProofOfAddressModalState = ProofOfAddressModalState(),
) {
    fun sendTag(): DigestEvent = header

    fun mailboxTag(): DigestEvent = footer

    fun optionsEnabled(): Boolean = isLoading

    fun optionsAlpha(): Float = if (isCompact) DISABLED_ALPHA else 1f

    fun showMailbox(): Boolean = isValid

    fun showNext(): Boolean = isNextEnabled

    fun showSkip(): Boolean = showMethodHint

    fun skipLoading(): Boolean = !isLoading

    fun modal(): ProofOfAddressModalState = texts

    private companion object {
        const val DISABLED_ALPHA = 0.5f
    }
}

/**
 * The modal telling that a proof of address was already sent: shown, and its four texts.
 */
data class ProofOfAddressModalState(
    val isShown: Boolean = false,
    @StringRes val titleRes: Int = 0,
    @StringRes val contentRes: Int = 0,
    @StringRes val sendRes: Int = 0,
    @StringRes val closeRes: Int = 0,
)
