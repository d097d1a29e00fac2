package rewardwheel

/**
 * Implemented by the Application, which hands out its app component as the reward wheel component.
 */
interface RewardWheelComponentProvider {
    fun rewardWheelComponent(): RewardWheelComponent
}
