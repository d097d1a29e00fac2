package editbetresources

import reg.jaldavex.sport.R

/**
 * The texts of the dialog that asks before leaving the editing of a placed bet.
 */
object PelmeVoStrings {
    val leaveDialogTitle = R.string.leaveDialogTitle
    val leaveDialogDescription = R.string.leaveDialogDescription
    val leaveDialogPositive = R.string.leaveDialogPositive
    val leaveDialogNegative = R.string.leaveDialogNegative
}
