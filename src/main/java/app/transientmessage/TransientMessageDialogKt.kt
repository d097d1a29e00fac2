/*
 * Shows a TransientAppMessage as a dialog from either a LifecycleAwareBase or a LocalizedActivity,
 * choosing the input dialog when the data is a prompt and the action dialog otherwise.
 */
package app.transientmessage

import app.dialog.LifecycleAwareBase
import app.dialog.LocalizedActivity
import app.extensions.showInActivity
import app.extensions.showInChildFragment
import app.message.dialog.AppMessageActionDialog
import app.message.dialog.AppMessageInputDialog

fun LifecycleAwareBase.showInFragmentManager(message: TransientAppMessage) {
    if (message.data.isPrompt) {
        AppMessageInputDialog.newInstance(message)
            .showInChildFragment(this, "PromptTransientDialogFragment")
        // Returning here keeps the action dialog from being shown as well.
        return
    }
    AppMessageActionDialog.newInstance(message)
        .showInChildFragment(this, "SimpleTransientDialogFragment")
}


/**
 * Uses the same two tags as the fragment version.
 */
fun LocalizedActivity.showInFragmentHost(message: TransientAppMessage) {
    if (message.data.isPrompt) {
        AppMessageInputDialog.newInstance(message)
            .showInActivity(this, "PromptTransientDialogFragment")
        return
    }
    AppMessageActionDialog.newInstance(message)
        .showInActivity(this, "SimpleTransientDialogFragment")
}
