/*
 * Fills the fields of each screen named by the WebInjector overloads. Screens built on
 * SportBaseWebActivity go through injectWebActivity first, which applies the legacy sport
 * injection and then the web members; the screen's own view model is set after that.
 * GarriRioActivity and the forgot-password and personal-information forms get only the sport
 * injection and their view model, and the balance info dialog gets only its view model. The bonus
 * manager, lock manager, reality check view model and trust manager are held here and reused; the
 * other view models and API clients are new on each injection.
 */
package com.jaldavex.androidsportmodule.core.webview

import app.common.login.LoginManager
import app.common.sport.injection.SportProvisions
import app.core.user.bonus.BonusManager
import app.livechat.LiveChatLauncher
import balance.BalanceManager
import com.jaldavex.androidsportmodule.core.user.UserViewModel
import com.jaldavex.androidsportmodule.features.accountstatus.AccountStatusActivity
import com.jaldavex.androidsportmodule.domain.forgotpassword.ForgotPasswordApiClient
import com.jaldavex.androidsportmodule.features.accountstatus.AccountStatusViewModel
import com.jaldavex.androidsportmodule.features.forgotpassword.ForgotPasswordConfirmActivity
import com.jaldavex.androidsportmodule.features.forgotpassword.ForgotPasswordRequestActivity
import com.jaldavex.androidsportmodule.features.forgotpassword.ForgotPasswordViewModel
import com.jaldavex.androidsportmodule.features.garririo.GarriRioActivity
import com.jaldavex.androidsportmodule.features.garririo.GarriRioViewModel
import com.jaldavex.androidsportmodule.features.myaccount.userbalanceinfo.UserBalanceInfoDialogActivity
import com.jaldavex.androidsportmodule.features.myaccount.userbalanceinfo.UserBalanceInfoViewModel
import com.jaldavex.androidsportmodule.features.personalinformation.PersonalInformationActivity
import com.jaldavex.androidsportmodule.features.personalinformation.PersonalInformationViewModel
import com.jaldavex.androidusermodule.domain.user.personalinformation.PersonalInformationApiClient
import com.jaldavex.androidsportmodule.features.garririo.depositlimit.GarriRioDepositLimitActivity
import com.jaldavex.androidsportmodule.features.garririo.depositlimit.GarriRioDepositLimitViewModel
import com.jaldavex.androidsportmodule.features.garririo.realitycheck.GarriRioRealityCheckActivity
import com.jaldavex.androidsportmodule.features.garririo.realitycheck.RealityCheckViewModel
import com.jaldavex.androidsportmodule.features.garririo.selfexclusion.GarriRioSelfExclusionActivity
import com.jaldavex.androidsportmodule.features.garririo.selfexclusion.SelfExclusionViewModel
import com.jaldavex.androidsportmodule.features.garririo.wageringlimits.GarriRioWageringLimitActivity
import com.jaldavex.androidsportmodule.features.garririo.wageringlimits.WageringLimitViewModel
import com.jaldavex.androidsportmodule.features.withdraw.WithdrawActivity
import com.jaldavex.androidsportmodule.features.withdraw.WithdrawViewModel
import com.jaldavex.androidusermodule.android.message.TransientAppMessageHandler
import com.jaldavex.sdk.navigation.LockManager
import common.core.user.status.UserStatusManager
import error.logging.ErrorReporter
import java.security.KeyStore
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import retrofit2.Retrofit

/**
 * Fills the injected members of the legacy web screens from what the legacy sport injector
 * provides ([provisions]) and the app services the pages use; the injector delegates its
 * WebInjector methods here.
 */
class WebInjection(
    private val provisions: SportProvisions,
    private val paymentSession: app.session.SessionManager,
    private val liveChatLauncher: LiveChatLauncher,
    private val loginManager: LoginManager,
    private val balanceManager: BalanceManager,
    private val errorReporter: ErrorReporter,
    private val userStatusManager: UserStatusManager,
    private val retrofit: Retrofit,
) : WebInjector {

    // One bonus list, one reality check and one lock manager for all screens, as their @Singleton says.
    private val bonusManager = BonusManager()
    /**
     * Lazy, so it is not built until a reality check screen is injected.
     */
    private val realityCheckViewModel by lazy { RealityCheckViewModel() }
    private val lockManager = LockManager()

    /** The platform's trust manager: the web pages' certificates are checked as the system checks them. */
    private val trustManager: X509TrustManager by lazy {
        // Passing a null KeyStore makes the factory use the platform's default trust anchors.
        // first() throws NoSuchElementException if no X509TrustManager is offered; that would
        // surface on the first web screen's injection, when the lazy value is computed.
        TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            .apply { init(null as KeyStore?) }
            .trustManagers.filterIsInstance<X509TrustManager>().first()
    }

    /**
     * Not a web-base screen, so it gets only the sport injection and a view model built from the
     * provisions' regulation behaviour.
     */
    override fun inject(activity: GarriRioActivity) {
        provisions.injectSportActivity(activity)
        activity.viewModel = GarriRioViewModel(provisions.regulationBehavior())
    }

    override fun inject(activity: AccountStatusActivity) {
        injectWebActivity(activity)
        activity.accountStatusViewModel = AccountStatusViewModel()
    }

    override fun inject(activity: GarriRioDepositLimitActivity) {
        injectWebActivity(activity)
        activity.garriRioDepositLimitViewModel = GarriRioDepositLimitViewModel()
    }

    override fun inject(activity: GarriRioRealityCheckActivity) {
        injectWebActivity(activity)
        // Receives the held instance rather than a new view model, unlike the other web screens
        // here.
        activity.garriRioRealityCheckViewModel = realityCheckViewModel
    }

    override fun inject(activity: GarriRioSelfExclusionActivity) {
        injectWebActivity(activity)
        activity.garriRioSelfExclusionViewModel = SelfExclusionViewModel()
    }

    override fun inject(activity: GarriRioWageringLimitActivity) {
        injectWebActivity(activity)
        activity.garriRioWageringLimitViewModel = WageringLimitViewModel()
    }

    /**
     * The withdraw view model takes the payment session (app.session.SessionManager), not the
     * sport user manager. The lock manager is the one instance given to every withdraw screen
     * injected here.
     */
    override fun inject(activity: WithdrawActivity) {
        injectWebActivity(activity)
        activity.withdrawViewModel = WithdrawViewModel(paymentSession)
        activity.lockManager = lockManager
    }

    /**
     * Each injection builds a new view model and API client on the shared Retrofit instance.
     */
    override fun inject(activity: ForgotPasswordRequestActivity) {
        provisions.injectSportActivity(activity)
        activity.viewModel = ForgotPasswordViewModel(ForgotPasswordApiClient(retrofit))
    }

    /**
     * Same view model type as the request form, but a separate instance; only the confirm form
     * also gets the navigator.
     */
    override fun inject(activity: ForgotPasswordConfirmActivity) {
        provisions.injectSportActivity(activity)
        activity.viewModel = ForgotPasswordViewModel(ForgotPasswordApiClient(retrofit))
        activity.navigator = provisions.navigator()
    }

    /**
     * The dialog gets no sport or web injection, only a view model reading the balance manager
     * held here.
     */
    override fun inject(activity: UserBalanceInfoDialogActivity) {
        activity.userBalanceInfoViewModel = UserBalanceInfoViewModel(balanceManager)
    }

    override fun inject(activity: PersonalInformationActivity) {
        provisions.injectSportActivity(activity)
        activity.viewModel = PersonalInformationViewModel(PersonalInformationApiClient(retrofit))
    }

    /** The members of the web screens' base: the legacy sport base's, then the web view's. */
    private fun injectWebActivity(activity: SportBaseWebActivity) {
        // Runs before the web members, so a field it also sets ends with the value assigned below.
        provisions.injectSportActivity(activity)
        activity.trustManager = trustManager
        activity.userViewModel = UserViewModel(provisions.userManager())
        activity.appMessageHandler = TransientAppMessageHandler()
        activity.userManager = provisions.userManager()
        activity.sessionStore = loginManager
        activity.liveChatLauncher = liveChatLauncher
        // A new bridge per injection, each with its own effect relay. Its balance manager, bonus
        // manager and error reporter are the instances held here.
        activity.jsInterface = SportWebViewJsBridge(
            errorReporter,
            provisions.userManager(),
            provisions.analyticsManager(),
            userStatusManager,
            balanceManager,
            bonusManager,
        )
    }
}
