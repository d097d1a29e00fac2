package com.jaldavex.feature.login.ui.digest.gatherconsent

import betting2.TextResource
import betting2.Visibility
import com.jaldavex.feature.login.ui.digest.DigestButtonViewState
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.persistentMapOf

/**
 * The gather-consent step: the personal data to confirm (label to value), its buttons and its two
 * pop-ups (the error of a request and the rectify confirmation).
 */
data class DigestGatherConsentViewState(
    val information: ImmutableMap<TextResource, String> = persistentMapOf(),
    val submitViewState: DigestButtonViewState = DigestButtonViewState(enabled = true),
    val rectifyViewState: DigestButtonViewState = DigestButtonViewState(enabled = true),
    val skipViewState: Visibility = Visibility.Gone,
    val errorModalViewState: Visibility = Visibility.Gone,
    val consentModalViewState: Visibility = Visibility.Gone,
)
