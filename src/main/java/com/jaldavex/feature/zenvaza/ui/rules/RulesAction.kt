/*
 * User actions from the rules screen, handled by RulesViewModel.onAction.
 */
package com.jaldavex.feature.zenvaza.ui.rules

sealed interface RulesAction {
    object OnTopLeftButtonClick : RulesAction
    object OnShowTncClick : RulesAction
}
