/*
 * Maps each AppRegulation to its offered language codes: COM offers five, every other regulation
 * offers one.
 */
package app.languages

import build.constants.AppRegulation

class RegulationLanguages(
    appRegulation: AppRegulation,
) {

    val languages: List<String> = when (appRegulation) {
        AppRegulation.FR -> listOf("fr")
        AppRegulation.PT -> listOf("pt")
        AppRegulation.PL -> listOf("pl")
        AppRegulation.COM -> listOf("en", "fr", "pt", "de", "hu")
        AppRegulation.CI -> listOf("fr")
    }
}
