package regulation

import match.StakeRange

/**
 * The Zenvaza stake picker's figures. The per-regulation stake bands of the first commit's stake config exist nowhere.
 */
object ZenvazaStakeConfig : RegulationBehavior {
    override val stakeRanges: List<StakeRange> = emptyList()

    /** Whole units, as PlaceBetConfigurationUseCase floors the balance to them. */
    override val stakeStep: Double = 1.0
}
