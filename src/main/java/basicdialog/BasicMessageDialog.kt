/*
 * Shows a BasicTransientDialogFragment under a fixed tag, but only when no fragment with that tag
 * is already attached, so repeated calls never stack dialogs.
 */
package basicdialog

import app.dialog.LocalizedActivity
import app.extensions.showInActivity

fun LocalizedActivity.showBasicMessage(message: TransientBasicMessage) {
    if (supportFragmentManager.findFragmentByTag(DIALOG_TAG) == null) {
        BasicTransientDialogFragment.newInstance(message).showInActivity(this, tag = DIALOG_TAG)
    }
}

private const val DIALOG_TAG = "BasicTransientDialogFragment"
