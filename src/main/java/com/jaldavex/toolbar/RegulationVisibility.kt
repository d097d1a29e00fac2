/*
 * Maps each AppRegulation to a fixed visibility flag, computed once at construction.
 */
package com.jaldavex.toolbar

import build.constants.AppRegulation

class RegulationVisibility(
    appRegulation: AppRegulation,
) {

    /**
     * Because this when is an expression with no else branch, it stops compiling if AppRegulation
     * gains a case.
     */
    val visibleForRegulation = when (appRegulation) {
        AppRegulation.PT, AppRegulation.CI ->
            true

        AppRegulation.FR, AppRegulation.PL, AppRegulation.COM ->
            false
    }
}
