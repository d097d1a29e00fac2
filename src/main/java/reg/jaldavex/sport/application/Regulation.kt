/*
 * Fixes the regulation once, when the file loads, by matching the literal "fr", which selects FR;
 * getRegulation returns that stored value on every call.
 */
package reg.jaldavex.sport.application

import build.constants.AppRegulation
import app.errorhandling.reportError

private val regulation: AppRegulation =
    when ("fr".lowercase()) {
        "fr" -> AppRegulation.FR
        "pt" -> AppRegulation.PT
        "pl" -> AppRegulation.PL
        "com" -> AppRegulation.COM
        "ci" -> AppRegulation.CI
        else -> {
            reportError(IllegalStateException("Unknown regulation fr"))
            AppRegulation.FR
        }
    }

internal fun getRegulation(): AppRegulation = regulation
