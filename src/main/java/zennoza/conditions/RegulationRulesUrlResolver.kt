/*
 * Maps the injected AppRegulation to the address of that market's rules PDF; rulesUrl is
 * recomputed on every read and holds no cached value.
 */
package zennoza.conditions

import build.constants.AppRegulation

class RegulationRulesUrlResolver(
    private val appRegulation: AppRegulation
) {
    val rulesUrl: String
        get() = when (appRegulation) {
            // FR and COM share one document. Because this when is an expression with no else
            // branch, any new AppRegulation value fails to compile until it gets a branch here.
            AppRegulation.FR, AppRegulation.COM -> "https://assets.example/rox/images/Global/FR/Campaign/Promotion/Sport/IslandRun_Reglement_062025.pdf"
            AppRegulation.PL -> "https://assets.example/rox/images/Global/PL/Campaign/Promotion/Sport/TyperskaOdyseja_062025.pdf"
            AppRegulation.CI -> "https://assets.example/rox/images/Global/CI/Campaign/Promotion/Sport/IslandRun_Reglement_062025.pdf"
            AppRegulation.PT -> "https://assets.example/rox/images/Global/PT/Campaign/Promotion/Sport/IslandRun_062025.pdf"
        }
}
