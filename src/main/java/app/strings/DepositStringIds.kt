/*
 * Each value is the Int id of the same-named string resource, not its text; resolve it through
 * Android resources before showing it.
 */
package app.strings

import reg.jaldavex.sport.R

/**
 * String resources of the deposit confirmation sheet.
 */
object DepositStringIds {
    val TITLE_SUCCESS = R.string.TITLE_SUCCESS
    val BUTTON_SUCCESS = R.string.BUTTON_SUCCESS
    val TITLE_PENDING = R.string.TITLE_PENDING
    val SUBTITLE_MBWAY = R.string.SUBTITLE_MBWAY
    val SUBTITLE_PENDING = R.string.SUBTITLE_PENDING
    val BUTTON_PENDING = R.string.BUTTON_PENDING
}
