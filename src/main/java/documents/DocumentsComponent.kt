/*
 * Declares one inject overload per documents activity, chosen at compile time by the activity's
 * type; each call fills that activity's injected members from the app graph. An activity not
 * listed here has no inject method to call.
 */
package documents

import com.jaldavex.documents.ui.addressverification.AddressVerificationActivity
import com.jaldavex.documents.ui.bankaccount.DocumentsBankAccountActivity
import com.jaldavex.documents.ui.garvelix.page1.GarveLixPage1Activity
import com.jaldavex.documents.ui.garvelix.page2.GarveLixPage2Activity
import com.jaldavex.documents.ui.home.DocumentsHomeActivity
import com.jaldavex.documents.ui.identity.DocumentsIdentityActivity
import com.jaldavex.documents.ui.previewpicture.PreviewPictureActivity

/**
 * The documents part of the app's Dagger graph; the app component implements it.
 */
interface DocumentsComponent {
    fun inject(activity: DocumentsHomeActivity)
    fun inject(activity: PreviewPictureActivity)
    fun inject(activity: GarveLixPage1Activity)
    fun inject(activity: GarveLixPage2Activity)
    fun inject(activity: AddressVerificationActivity)
    fun inject(activity: DocumentsBankAccountActivity)
    fun inject(activity: DocumentsIdentityActivity)
}
