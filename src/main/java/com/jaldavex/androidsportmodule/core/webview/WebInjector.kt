/*
 * Declares one inject overload per screen class, each filling that screen's injected members.
 * Kotlin and Java pick the overload at compile time from the argument's declared type, so a call
 * must pass the screen typed as its own class. WebInjection implements every overload.
 */
package com.jaldavex.androidsportmodule.core.webview

import com.jaldavex.androidsportmodule.features.accountstatus.AccountStatusActivity
import com.jaldavex.androidsportmodule.features.forgotpassword.ForgotPasswordConfirmActivity
import com.jaldavex.androidsportmodule.features.forgotpassword.ForgotPasswordRequestActivity
import com.jaldavex.androidsportmodule.features.garririo.GarriRioActivity
import com.jaldavex.androidsportmodule.features.myaccount.userbalanceinfo.UserBalanceInfoDialogActivity
import com.jaldavex.androidsportmodule.features.personalinformation.PersonalInformationActivity
import com.jaldavex.androidsportmodule.features.garririo.depositlimit.GarriRioDepositLimitActivity
import com.jaldavex.androidsportmodule.features.garririo.realitycheck.GarriRioRealityCheckActivity
import com.jaldavex.androidsportmodule.features.garririo.selfexclusion.GarriRioSelfExclusionActivity
import com.jaldavex.androidsportmodule.features.garririo.wageringlimits.GarriRioWageringLimitActivity
import com.jaldavex.androidsportmodule.features.withdraw.WithdrawActivity

/**
 * Injects the legacy web screens, the responsible-gaming hub that opens them and the legacy
 * account forms and dialogs (an inject method per screen); the legacy sport injector delegates to [WebInjection].
 */
interface WebInjector {
    fun inject(activity: GarriRioActivity)

    fun inject(activity: AccountStatusActivity)

    fun inject(activity: GarriRioDepositLimitActivity)

    fun inject(activity: GarriRioRealityCheckActivity)

    fun inject(activity: GarriRioSelfExclusionActivity)

    fun inject(activity: GarriRioWageringLimitActivity)

    /**
     * In WebInjection, this is the only screen that also receives the lock manager.
     */
    fun inject(activity: WithdrawActivity)

    /**
     * The request and confirm forms share one view model type but receive separate instances.
     */
    fun inject(activity: ForgotPasswordRequestActivity)

    fun inject(activity: ForgotPasswordConfirmActivity)

    /**
     * The implementation sets only the dialog's view model, with no sport injection.
     */
    fun inject(activity: UserBalanceInfoDialogActivity)

    fun inject(activity: PersonalInformationActivity)
}
