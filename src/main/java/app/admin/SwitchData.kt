/*
 * Pairs a DebugSwitch with the SwitchViewState that renders it.
 */
package app.admin

import com.jaldavex.tactics.switch_.SwitchViewState

data class SwitchData(
    val switchType: DebugSwitch,
    val switchViewState: SwitchViewState,
)
