/*
 * Screen state for the birthdate digest step. By default it holds an empty birthdate form and a
 * default submit button, with the skip control and modal both hidden.
 */
package com.jaldavex.feature.login.ui.digest.birthdate

import betting2.Visibility
import birthdate.ui.BirthdateViewState
import com.jaldavex.feature.login.ui.digest.DigestButtonViewState

data class DigestBirthdateViewState(
    val birthdateViewState: BirthdateViewState = BirthdateViewState(),
    val submitViewState: DigestButtonViewState = DigestButtonViewState(),
    val skipViewState: Visibility = Visibility.Gone,
    val modalViewState: Visibility = Visibility.Gone
)
