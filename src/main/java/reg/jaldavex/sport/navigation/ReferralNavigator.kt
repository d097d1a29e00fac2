/*
 * Implements ReferralFeatureNavigator. The QR code and referral center screens are started from
 * the given context, while documents, home and behavior flow are handed to JaldavexNavigator, the
 * only state held.
 */
package reg.jaldavex.sport.navigation

import android.app.Activity
import android.content.Context
import com.jaldavex.feature.referral.ui.referralcenter.ReferralCenterActivity
import com.jaldavex.feature.referral.ui.referralqrcode.ReferralQrCodeActivity
import referral.ReferralFeatureNavigator

class ReferralNavigator(private val navigator: JaldavexNavigator) : ReferralFeatureNavigator {
	/**
	 * referralUrl and sharingCode go into the QR code intent unchanged.
	 */
	override fun openQrCode(context: Context, referralUrl: String, sharingCode: Int) {
		context.startActivity(
			ReferralQrCodeActivity.createIntent(
				context,
				referralUrl,
				sharingCode
			)
		)
	}

	override fun openDocuments(activity: Activity) {
		navigator.openDocumentsHome(activity)
	}

	override fun openHomeFlow(activity: Activity) {
		// Unlike ExclusionNavigator.openHome, keeps the screens above the home screen.
		navigator.openPopular(activity)
	}

	/**
	 * Opens ReferralCenterActivity and passes only the context to its createIntent.
	 */
	override fun openReferralCenter(context: Context) {
		context.startActivity(ReferralCenterActivity.createIntent(context))
	}

	override fun openBehaviorFlow(activity: Activity) {
		navigator.openBehaviorFlow(activity)
	}

	/**
	 * openDocuments and openDocumentsOrFallback map to different JaldavexNavigator methods, so keep
	 * them separate.
	 */
	override fun openDocumentsOrFallback(activity: Activity) {
		navigator.openDocumentsHomeOrFallback(activity)
	}
}
