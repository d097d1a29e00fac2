package com.jaldavex.feature.evleza.ui

import androidx.annotation.StringRes
import reg.jaldavex.sport.R

/** The texts of the virtual sports list. */
object EvleZaStringIds {
    /** Title of the section that gathers the live events. */
    @StringRes val live_events_title: Int = R.string.live_events_title
}
