package com.jaldavex.androidsportmodule.core.regulation

import android.app.Activity
import com.jaldavex.androidusermodule.domain.realitycheck.model.RealityCheckData
import com.jaldavex.user.SessionManager

/**
 * What differs between regulations on the legacy sport screens; each regulation implements it.
 */
interface RegulationBehavior {
    /** Whether the reality check reminder runs under this regulation. */
    fun isRealityCheckEnabled(): Boolean

    /** Shows the reality check reminder (time and money spent since login) over activity. */
    fun showRealityCheckDialog(userManager: SessionManager, activity: Activity, realityCheckData: RealityCheckData)

    /** Whether the first-bet tutorial pop-in may show under this regulation. */
    fun isFirstBetTutorialAllowed(): Boolean

    /** The mask of the national mobile number while it is typed (one '_' per digit), or null. */
    fun phoneMask(): String?

    /** Whether the register and reactivation forms require a mobile number. */
    fun isMobileRequired(): Boolean

    /** Whether the bank account form asks for the IBAN alone (with its own title and description). */
    fun isIbanOnlyRegulation(): Boolean

    /** The country code the IBAN field starts with under this regulation, or null. */
    fun defaultIbanCountryCode(): String?
}
