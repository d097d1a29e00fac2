/*
 * Holds selections and one status, which hasInvalidBets and getFirstBlockingStatus read.
 */
package betting4

data class SystemBet(val selections: List<Selection>, val betStatus: BetValidationError)
