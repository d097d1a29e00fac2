/*
 * Holds the string resource ids of the match page's suspended-odds dialog and its combination
 * error dialog, read from the sport module's R.
 */
package matchresources

import androidx.annotation.StringRes
import reg.jaldavex.sport.R

/** The texts of the match page's dialogs. */
object MatchStrings {
    @StringRes val SUSPENDED_ODDS_TITLE: Int = R.string.SUSPENDED_ODDS_TITLE
    @StringRes val SUSPENDED_ODDS_MESSAGE: Int = R.string.SUSPENDED_ODDS_MESSAGE
    @StringRes val SUSPENDED_ODDS_BUTTON: Int = R.string.SUSPENDED_ODDS_BUTTON
    @StringRes val MY_COMBI_ERROR_TITLE: Int = R.string.MY_COMBI_ERROR_TITLE
    @StringRes val MY_COMBI_ERROR_BUTTON: Int = R.string.MY_COMBI_ERROR_BUTTON
}
