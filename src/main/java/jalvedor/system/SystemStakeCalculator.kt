/*
 * Gives the total system stake as the per-combination stake times the number of combinations with
 * status OK. For example, a stake of 2 with four OK combinations out of five gives 8.
 */
package jalvedor.system

import betting4.BetValidationError
import betting4.Decimal
import betting4.SystemBet
import betting4.ofInt

class SystemStakeCalculator {

    fun calculateStake(
        stake: Decimal,
        systemBets: List<SystemBet>,
    ): Decimal {
        val validCombinations = systemBets.count { bet ->
            bet.betStatus == BetValidationError.OK
        }
        return stake
            .times(validCombinations.ofInt())
            .roundTo()
    }
}
