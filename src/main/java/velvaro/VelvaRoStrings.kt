package velvaro

import androidx.annotation.StringRes
import reg.jaldavex.sport.R

/** The texts of the my combi offer. */
object VelvaRoStrings {
    /** Title of the match page's my combi tab. */
    @StringRes val MY_COMBI_TAB: Int = R.string.MY_COMBI_TAB
}
