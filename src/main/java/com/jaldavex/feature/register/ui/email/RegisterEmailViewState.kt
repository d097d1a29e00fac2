/*
 * Screen state for email entry: input field plus next-button flag, initially disabled.
 */
package com.jaldavex.feature.register.ui.email

import email.EmailInputFieldViewState

data class RegisterEmailViewState(
    val fieldState: EmailInputFieldViewState = EmailInputFieldViewState(),
    val isNextButtonEnabled: Boolean = false
)
