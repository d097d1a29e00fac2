/*
 * Turns a picked Choice into a MeldaLioOverride action that pairs the bound data's choiceTitle
 * with the choice's choiceName.
 */
package com.jaldavex.admin.ui

import app.admin.Choice
import app.admin.MultipleChoiceData

class AdminViewChoiceCallback(
    private val onAction: (DebugSettingsViewModel.Action) -> Unit,
    private val data: MultipleChoiceData,
) : (Choice) -> Unit {

    override fun invoke(choice: Choice) {
        onAction(MeldaLioOverride(data.choiceTitle, choice.choiceName))
    }
}
