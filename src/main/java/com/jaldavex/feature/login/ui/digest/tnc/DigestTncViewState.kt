/*
 * Immutable UI state for the terms-and-conditions consent step, built by DigestTncViewStateMapper;
 * use copy to change a field.
 */
package com.jaldavex.feature.login.ui.digest.tnc

import androidx.compose.ui.text.AnnotatedString
import betting2.Visibility
import com.jaldavex.feature.login.ui.digest.DigestButtonViewState

/**
 * The defaults leave consent unchecked and hide both the skip control and the modal.
 */
data class DigestTncViewState(
    val consent: Boolean = false,
    val contentText: AnnotatedString = AnnotatedString(""),
    val moreInformationText: String = "",
    val displayMoreInformation: Boolean = false,
    val submitViewState: DigestButtonViewState = DigestButtonViewState(),
    val skipViewState: Visibility = Visibility.Gone,
    val modalViewState: Visibility = Visibility.Gone,
) {
    companion object
}
