/*
 * Webview screen state: url, modal visibility and JavaScript interface category, all with
 * defaults.
 */
package com.jaldavex.feature.melneto.ui

import betting2.Visibility

data class MelsaTraWebviewViewState(
    val url: String = "",
    val modal: Visibility = Visibility.Gone,
    val javascriptInterfaceType: GameWheelCategory = GameWheelCategory.CASINO,
)
