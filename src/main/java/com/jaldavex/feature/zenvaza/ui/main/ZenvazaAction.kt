package com.jaldavex.feature.zenvaza.ui.main

import basicdialog.TransientBasicMessage

/**
 * What the Zenvaza screens send to the flow's ZenvazaViewModel (its onAction).
 */
sealed interface ZenvazaAction {
    data class DismissClick(val value: String) : ZenvazaAction
    data object BackClick : ZenvazaAction
    data class NavigateClick(val value: String) : ZenvazaAction
    data object RetryClick : ZenvazaAction
    data object AcknowledgeClick : ZenvazaAction
    data object GarriRioClick : ZenvazaAction
    data class ShowMessage(val message: TransientBasicMessage) : ZenvazaAction
}
