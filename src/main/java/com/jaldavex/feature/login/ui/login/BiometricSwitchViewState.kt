/*
 * Switch visibility and state, defaulting to hidden with SwitchViewState(false).
 */
package com.jaldavex.feature.login.ui.login

import com.jaldavex.tactics.switch_.SwitchViewState

data class BiometricSwitchViewState(
    val displaySwitch: Boolean = false,
    val switchViewState: SwitchViewState = SwitchViewState(false),
)
