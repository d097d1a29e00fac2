package com.jaldavex.feature.zenvaza.ui.result

/** Where the result screen navigates next: the rules, from the toolbar's right button. */
sealed interface ResultViewEffect {
    data object GoToRules : ResultViewEffect
}
