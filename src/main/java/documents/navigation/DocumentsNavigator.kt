/*
 * Moves the user between document screens, each call starting a new Activity from the given one
 * and returning nothing. Where a body is given, it builds the Intent with the target screen's
 * createIntent and starts it. Methods without a body must be supplied by the implementer.
 */
package documents.navigation

import android.app.Activity
import android.content.Intent
import com.jaldavex.documents.ui.addressverification.AddressVerificationActivity
import com.jaldavex.documents.ui.bankaccount.DocumentsBankAccountActivity
import com.jaldavex.documents.ui.home.DocumentsHomeActivity
import com.jaldavex.documents.ui.garvelix.page1.GarveLixPage1Activity
import com.jaldavex.documents.ui.garvelix.page2.GarveLixPage2Activity
import com.jaldavex.feature.personalinformation.domain.model.PersonalInformation

interface DocumentsNavigator {

    /**
     * CLEAR_TOP brings back an existing home screen in the task and closes the screens above it,
     * instead of stacking a second copy. Assigning flags replaces any flags createIntent had set.
     */
    fun goToDocumentsHome(activity: Activity) {
        activity.startActivity(DocumentsHomeActivity.createIntent(activity).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        })
    }

    fun goToDocumentsHub(activity: Activity)

    fun goToProofOfIdentity(activity: Activity)

    fun goToGarveLixPage1(activity: Activity) {
        activity.startActivity(GarveLixPage1Activity.createIntent(activity))
    }

    /**
     * personalInformation defaults to null and is passed to createIntent unchanged.
     */
    fun goToGarveLixPage2(
        activity: Activity,
        personalInformation: PersonalInformation? = null
    ) {
        activity.startActivity(
            GarveLixPage2Activity.createIntent(
                activity,
                personalInformation
            )
        )
    }

    fun goToPersonalInformationPage(
        activity: Activity,
        personalInformation: PersonalInformation?
    )

    fun goToBankAccount(activity: Activity) {
        activity.startActivity(DocumentsBankAccountActivity.createIntent(activity))
    }

    fun goToWelcome(activity: Activity)

    fun goToAddressVerification(activity: Activity) {
        activity.startActivity(AddressVerificationActivity.createIntent(activity))
    }
}
