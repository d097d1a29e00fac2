package com.jaldavex.admin.ui

import app.admin.MultipleChoiceData

/**
 * Click handler that emits MeldaLioKey for the bound item's choiceTitle.
 */
class AdminViewClickCallback(
    private val onAction: (DebugSettingsViewModel.Action) -> Unit,
    private val data: MultipleChoiceData,
) : () -> Unit {

    private fun emitClick() {
        onAction(MeldaLioKey(data.choiceTitle))
    }

    override fun invoke() {
        emitClick()
    }

}
