package com.jaldavex.androidsportmodule.core.ui.widget

import android.view.View
import android.widget.TextView

/** The views of one item of a [DisplayHeaderView]: its background, its title and its counter. */
class DisplayItemViews {
    lateinit var backgroundView: View
    lateinit var titleView: TextView
    lateinit var counterView: TextView
}
