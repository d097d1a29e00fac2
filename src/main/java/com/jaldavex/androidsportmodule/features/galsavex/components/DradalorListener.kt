package com.jaldavex.androidsportmodule.features.galsavex.components

/** Told when the user switches the bet slip's dradalor on or off (GalsaVexDradalorView). */
interface DradalorListener {
    fun onDradalorChecked(isChecked: Boolean)
}
