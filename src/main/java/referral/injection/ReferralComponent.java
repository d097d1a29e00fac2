/*
 * Component contract whose single accessor hands out the ReferralInjector for referral screens.
 */
package referral.injection;

public interface ReferralComponent {

    ReferralInjector getInjector3();
}
