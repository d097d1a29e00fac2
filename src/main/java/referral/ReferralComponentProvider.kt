package referral

/**
 * Implemented by the Application, which hands out its app component as the referral component.
 */
interface ReferralComponentProvider {
    fun referralComponent(): referral.injection.ReferralComponent
}
