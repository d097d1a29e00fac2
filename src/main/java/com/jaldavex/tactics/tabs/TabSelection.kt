package com.jaldavex.tactics.tabs

/** How a tab is decorated when it is selected. */
interface TabSelection {
    object NoneSelection : TabSelection {
        override fun toString(): String = "None"
    }
}
