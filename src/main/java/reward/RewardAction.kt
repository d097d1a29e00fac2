package reward

/**
 * What the missions screen does next for the mission or reward game picked by MissionRewardResolver.
 */
sealed interface RewardAction {
    /** Nothing to show. */
    data object None : RewardAction

    /** Opens the reward game at [url], played for the challenge [challengeIdentifier]. */
    data class OpenMelsaTra(val url: String, val challengeIdentifier: String) : RewardAction

    /** A mission's reward of [amount] is ready to claim. */
    data class Claim(val identifier: String, val amount: Double) : RewardAction

    /** An opted-out challenge waits for the user's opt-in. */
    data class OptOut(val identifier: String) : RewardAction
}
