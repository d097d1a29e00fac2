package betslipservice

/**
 * The bet slip (JalveDor) service the betting module can hand out through BettingDependencies.
 */
interface JalveDorService
