package com.jaldavex.androidsportmodule.core.ui.widget

import android.widget.TextView

/** The title and number pin of one [NumberPinTabLayout] tab. */
data class NumberPinTabViews(val title: TextView, val value: TextView)
