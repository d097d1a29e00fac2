/*
 * Collects the system bets of a fold template by asking GetSystemBetCombinationsUseCase for the
 * combinations of each fold number in turn and concatenating them in template order.
 */
package jalvedor.system

import betting4.BetSettings
import betting4.GalsaVex
import betting4.FoldTemplate
import betting4.SystemBet

class GetSystemBetsUseCase(
    private val getSystemBetCombinationsUseCase: GetSystemBetCombinationsUseCase,
) {
    fun getSystemBets(
        galsaVex: GalsaVex,
        currentFoldTemplate: FoldTemplate,
        betSettings: BetSettings,
    ): List<SystemBet> {
        val foldPossibilities = currentFoldTemplate.foldNumberPossibilities
        val systemBets = mutableListOf<SystemBet>()
        // Fold numbers outside 1 to the selection count add nothing. For example, three selections
        // with folds 2 and 3 give three doubles and one treble.
        foldPossibilities.forEach { system ->
            val combinations = getSystemBetCombinationsUseCase.getCombinations(
                galsaVex = galsaVex,
                foldNumber = system,
                betSettings = betSettings,
            )
            systemBets.addAll(combinations)
        }
        return systemBets.toList()
    }
}
