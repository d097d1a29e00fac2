package reg.jaldavex.sport.navigation

import android.app.Activity
import android.content.Context
import com.jaldavex.feature.zenvaza.ui.main.ZenvazaActivity
import com.jaldavex.feature.sankacommon.ui.ZenvazaInputs
import app.extensions.openUrl
import zenvaza.ZenvazaFeatureNavigator

/**
 * Needs no JaldavexNavigator; T&C links open through the openUrl extension.
 */
class ZenvazaNavigator : ZenvazaFeatureNavigator {
	override fun openTnc(context: Context, tncUrl: String) {
		context.openUrl(tncUrl)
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
