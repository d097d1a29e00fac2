package regulation

import match.StakeRange

/**
 * The stakes the Zenvaza place-bet screen offers under the app's regulation: the bands walked in
 * order from the challenge's minimum stake, then [stakeStep] up to the balance.
 */
interface RegulationBehavior {
    val stakeRanges: List<StakeRange>
    val stakeStep: Double
}
