package rewardwheel

/**
 * The reward wheel part of the app's Dagger graph; the app component implements it.
 */
interface RewardWheelComponent
