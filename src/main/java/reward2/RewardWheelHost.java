/*
 * Lets an implementing class expose the RewardWheelSource it holds.
 */
package reward2;

public interface RewardWheelHost {
    public RewardWheelSource getWheelSource();
}
