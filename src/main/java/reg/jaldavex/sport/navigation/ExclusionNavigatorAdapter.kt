/*
 * Implements the personal information navigator with two different targets: the plain call opens
 * the exclusion screen in account-closure mode, and the call that carries personal information
 * opens address modification through JaldavexNavigator.
 */
package reg.jaldavex.sport.navigation

import android.app.Activity
import com.jaldavex.account.features.exclusion.ui.ExclusionActivity
import com.jaldavex.feature.personalinformation.domain.model.PersonalInformation
import exclusion.model.ExclusionType
import app.personalinfo.PersonalInformationNavigator

/**
 * Delegates personal information navigation to [JaldavexNavigator].
 */
class ExclusionNavigatorAdapter(
        private val navigator: JaldavexNavigator,
) : PersonalInformationNavigator {

    /**
     * Builds the exclusion intent itself instead of going through the navigator, so no
     * deposit-allowed check applies here.
     */
    override fun showPersonalInformation(activity: Activity) {
        activity.startActivity(ExclusionActivity.createIntent(activity, exclusionType = ExclusionType.ACCOUNT_CLOSURE))
    }

    override fun showPersonalInformationFor(activity: Activity, personalInformation: PersonalInformation) {
        navigator.openAddressModification(activity, personalInformation)
    }
}
