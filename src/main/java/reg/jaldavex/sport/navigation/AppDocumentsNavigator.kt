package reg.jaldavex.sport.navigation

import android.app.Activity
import com.jaldavex.documents.domain.model.DocumentsUploadOrigin
import com.jaldavex.feature.personalinformation.domain.model.PersonalInformation
import documents.navigation.DocumentsNavigator

/**
 * Adapts DocumentsNavigator onto JaldavexNavigator. Every method only forwards, so the real routing
 * lives in JaldavexNavigator.
 */
class AppDocumentsNavigator(
    private val navigator: JaldavexNavigator,
) : DocumentsNavigator {
    /**
     * This entry point always passes removeStartActivitySelf = true.
     */
    override fun goToBankAccount(activity: Activity) = navigator.openBankAccount(activity, removeStartActivitySelf = true)

    override fun goToGarveLixPage1(activity: Activity) = navigator.openLogin(activity)

    // Without personal information (the photo step of GarveLix page 1) the second GarveLix page
    // opens instead of the address modification.
    override fun goToPersonalInformationPage(
        activity: Activity,
        personalInformation: PersonalInformation?,
    ) = if (personalInformation != null) {
        navigator.openAddressModification(activity, personalInformation)
    } else {
        goToGarveLixPage2(activity)
    }

    override fun goToWelcome(activity: Activity) = navigator.openDocumentsIdentity(activity, DocumentsUploadOrigin.MY_ACCOUNT)

    override fun goToDocumentsHub(activity: Activity) = navigator.openDocumentsHome(activity)

    override fun goToProofOfIdentity(activity: Activity) =
        navigator.openDocumentsIdentity(activity, DocumentsUploadOrigin.MY_ACCOUNT)
}
