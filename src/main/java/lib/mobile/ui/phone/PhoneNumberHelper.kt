package lib.mobile.ui.phone

import android.content.Context
import base.mobile.sdk.phone.PhoneCodeProvider
import javax.inject.Inject

/** Phone number helpers of the register phone field. */
class PhoneNumberHelper @Inject constructor(private val context: Context) {

    /** The calling code drawn before the typed number ("+351 "), or "" when it is unknown. */
    fun prefix(): String = PhoneCodeProvider(context).getPhoneCode().let { if (it.isEmpty()) it else "$it " }
}
