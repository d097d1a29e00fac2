package com.jaldavex.feature.galsavex.ui.keyboard

import build.constants.AppRegulation

/**
 * This gate controls whether the custom stake keyboard is available, for provided regulation.
 */
internal class RegulationGate(
    private val appRegulation: AppRegulation,
) {
    /**
     * The when has no else, so every regulation must be listed here. Only CI disables the
     * keyboard.
     */
    fun isAvailable(): Boolean =
        when (appRegulation) {
            AppRegulation.CI -> false
            AppRegulation.PL,
            AppRegulation.FR,
            AppRegulation.PT,
            AppRegulation.COM,
            -> true
        }
}
