/*
 * Adds a helper on LocalizedActivity that shows the action sheet for a message.
 */
package alroza

import app.dialog.LocalizedActivity
import app.extensions.showInActivity

fun LocalizedActivity.show(message: AlroZaMessage) {
    // Skips showing if a fragment under this tag is already registered, so repeated calls don't
    // stack sheets.
    if (supportFragmentManager.findFragmentByTag("BasicTransientDialogFragment") == null) {
        AlroZaDialogFragment.newInstance(message).showInActivity(this, "BasicTransientDialogFragment")
    }
}
