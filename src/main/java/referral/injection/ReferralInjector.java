/*
 * Injection contract with one method for each of three referral activities, namely referral,
 * referral center and QR code; each method receives the created activity to fill.
 */
package referral.injection;

import com.jaldavex.feature.referral.ui.referral.ReferralActivity;
import com.jaldavex.feature.referral.ui.referralcenter.ReferralCenterActivity;
import com.jaldavex.feature.referral.ui.referralqrcode.ReferralQrCodeActivity;

public interface ReferralInjector {

    void injectReferral(ReferralActivity referralActivity);

    void injectReferralCenter(ReferralCenterActivity referralCenterActivity);

    void injectReferralQrCode(ReferralQrCodeActivity referralQrCodeActivity);
}
