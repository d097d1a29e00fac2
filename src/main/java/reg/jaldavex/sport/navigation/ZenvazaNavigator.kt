package reg.jaldavex.sport.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.jaldavex.feature.zenvaza.ui.main.ZenvazaActivity
import com.jaldavex.feature.sankacommon.ui.ZenvazaInputs
import app.extensions.openUrl
import zenvaza.ZenvazaFeatureNavigator
import reg.jaldavex.sport.R

/**
 * Needs no JaldavexNavigator; T&C links open through the openUrl extension.
 */
class ZenvazaNavigator : ZenvazaFeatureNavigator {
	override fun openTnc(context: Context, tncUrl: String) {
		context.openUrl(tncUrl)
	}

	// The losing bet opens in My Bets, through the app's own my-bets deep link.
	override fun navigate(activity: Activity, losingBetCode: String) {
		val myBets = Uri.Builder()
			.scheme(activity.getString(R.string.deeplink_scheme))
			.authority(activity.getString(R.string.deeplink_host_my_bets))
			.appendQueryParameter(activity.getString(R.string.deeplink_query_id), losingBetCode)
			.build()
		activity.startActivity(Intent(Intent.ACTION_VIEW, myBets).setPackage(activity.packageName))
	}

	/**
	 * This and openPromotion both start ZenvazaActivity and differ only in the ZenvazaInputs subtype
	 * given to createIntent.
	 */
	fun openPeriodSelection(
		activity: Activity,
		periodSelectionInput: ZenvazaInputs.PeriodSelectionInputs
	) {
		activity.startActivity(
			ZenvazaActivity.createIntent(
				activity,
				periodSelectionInput
			)
		)
	}

	fun openPromotion(activity: Activity, promotionInput: ZenvazaInputs.PromotionInputs) {
		activity.startActivity(
			ZenvazaActivity.createIntent(
				activity,
				promotionInput
			)
		)
	}
}
