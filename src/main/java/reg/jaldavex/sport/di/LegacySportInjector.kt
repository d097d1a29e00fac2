/*
 * Fills the fields of legacy sport views and activities from an AppComponent. LegacySportInjector
 * takes SportProvisions by delegation to one LegacyProvisions, which defaults to one built from
 * the component and context. RegisterInjection receives that same instance, and WebInjection
 * receives it together with a withdrawal store, a live chat launcher and other collaborators, all
 * built once in the constructor. Its own body holds only the inject overrides. LegacyProvisions
 * builds most objects fresh on every call. Exactly three activity overrides start with
 * injectSportActivity, and the DradalorInfoDialogActivity and CashoutExplainActivity overrides do
 * not call it.
 */
package reg.jaldavex.sport.di

import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import androidx.core.content.ContextCompat
import app.common.sport.injection.SportInjector
import app.common.sport.injection.SportProvisions
import app.config2.AppConfiguration
import app.country.Country
import build.constants.AppRegulation
import com.jaldavex.androidsportmodule.core.JaldavexSportActivity
import com.jaldavex.androidsportmodule.core.JaldavexSportActivityInjector
import com.jaldavex.androidsportmodule.core.SportActivityViewModel
import com.jaldavex.androidsportmodule.core.analytics.AnalyticsManager
import com.jaldavex.androidsportmodule.core.error.AppErrorManager
import com.jaldavex.androidsportmodule.core.error.ConnectivityChangeReceiver
import com.jaldavex.androidsportmodule.core.ui.widget.AmountTextInputEditText
import com.jaldavex.androidsportmodule.core.ui.widget.AmountTextInputEditTextInjector
import com.jaldavex.androidsportmodule.core.ui.widget.cart.CartButton
import com.jaldavex.androidsportmodule.core.ui.widget.cart.CartViewModel
import com.jaldavex.androidsportmodule.core.formatter.ContestantLabelFormatter
import com.jaldavex.androidsportmodule.core.ui.widget.scoreboard.BasketBallFullScoreboardView
import com.jaldavex.androidsportmodule.core.ui.widget.scoreboard.QuarterView
import com.jaldavex.androidsportmodule.core.ui.widget.scoreboard.ScoreboardTimeFormatter
import com.jaldavex.androidsportmodule.core.ui.widget.scoreboard.ScoreboardView
import com.jaldavex.androidsportmodule.core.ui.widget.scoreboard.ScoreboardViewInjector
import com.jaldavex.androidsportmodule.features.myaccount.MyAccountActivity
import lib.common.format.date.DateHelper as ScoreboardDateHelper
import com.jaldavex.androidsportmodule.core.ui.widget.scoreboard.QuarterViewModel
import com.jaldavex.androidsportmodule.core.ui.widget.toolbar.JaldavexToolbar
import com.jaldavex.androidsportmodule.core.ui.widget.toolbar.JaldavexToolbarViewModel
import com.jaldavex.androidsportmodule.features.accountreactivation.AccountReactivationViewModel
import com.jaldavex.androidsportmodule.features.dradalor.DradalorInfoDialogActivity
import com.jaldavex.androidsportmodule.features.galsavex.components.GalsaVexDradalorView
import com.jaldavex.androidsportmodule.features.garririo.realitycheck.RealityCheckViewModel
import com.jaldavex.androidsportmodule.features.register.RegisterInjection
import com.jaldavex.androidsportmodule.features.register.RegisterInjector
import com.jaldavex.androidusermodule.domain.register.RegisterService
import com.jaldavex.androidusermodule.domain.user.AccountReactivateManager
import com.jaldavex.androidusermodule.domain.user.login.UserApiClient
import core.device.info.identity.DeviceIdentifier
import error.logging.ExceptionLogger
import reg.jaldavex.sport.features.accountreactivation.AccountReactivationRegActivity
import reg.jaldavex.sport.features.landing.SoftLandingRegActivity
import com.jaldavex.androidsportmodule.core.ui.widget.bottombar.BottomTabBarView
import com.jaldavex.androidsportmodule.core.ui.widget.bottombar.BottomTabBarViewModel
import com.jaldavex.androidsportmodule.features.main.evtavio.cashout.explain.CashoutExplainActivity
import com.jaldavex.androidsportmodule.features.main.evtavio.cashout.explain.CashoutExplainViewModel
import productmapping.RegulationProductMapper
import reg.jaldavex.sport.features.landing.SoftLandingViewModel
import com.jaldavex.androidsportmodule.domain.landing.FeaturedSportEventApiClient
import com.jaldavex.androidusermodule.android.message.TransientAppMessageHandler
import com.jaldavex.sdk.navigation.LockManager
import com.jaldavex.sdk.widget.AnimatedBalanceTextView
import com.jaldavex.sdk.widget.AnimatedBalanceTextViewInjector
import com.jaldavex.sdk.widget.BalanceViewModel
import reg.jaldavex.sport.core.StoredLoginManager
import reg.jaldavex.sport.core.regulation.AppRegulationBehavior
import reg.jaldavex.sport.navigation.HomeNavigator
import reg.jaldavex.sport.navigation.SportNavigatorAdapter
import shared.common.util.date.DateHelper

/**
 * The legacy sport screens' injector (JaldavexSportActivity.getSportInjector()): it fills their
 * members from the app component, one inject method per legacy class.
 */
class LegacySportInjector(
    private val component: AppComponent,
    context: Context,
    private val provisions: LegacyProvisions = LegacyProvisions(component, context),
) : SportInjector, SportProvisions by provisions, RegisterInjector by RegisterInjection(provisions),
    com.jaldavex.androidsportmodule.core.webview.WebInjector by com.jaldavex.androidsportmodule.core.webview.WebInjection(
        provisions,
        payment.withdrawal.WithdrawalStore(
            api.PaymentApiClient(component.retrofit()), component.getExceptionLogger(),
            component.getCurrencyManager(), mapper.PaymentMapper(),
        ),
        ShowcaseProvider.provide().let { buildConstants ->
            app.livechat.LiveChatLauncher(
                app.livechat.ChatEntityFactory(buildConstants, ClientProvider.getInstance().get() as config.ApiConstants,
                    buildConstants.packageName, component.getSettingsStore()),
                customerservice.analytics.CustomerServiceAnalytics(component.analyticsDispatcher()),
                component.getAppBuildMode(), app.livechat.SalesforceButtonId("BUTTON_ID_PLACEHOLDER"),
            )
        },
        reg.jaldavex.sport.core.StoredLoginManager(component.credentialsStorage()),
        component.balanceManager(),
        component.getExceptionLogger(),
        reg.jaldavex.sport.core.SessionUserStatusManager(component.userManager()),
        component.retrofit(),
    ),
    app.sport.reg.di.ActivityComponent {

    // Each toolbar gets its own new view model, which combines the session, balance, evtaVio count
    // and notification sources.
    override fun inject(toolbar: JaldavexToolbar) {
        toolbar.viewModel = JaldavexToolbarViewModel(
            component.userManager(),
            component.balanceManager(),
            component.evtaVioCountUseCase(),
            component.appNotificationManager(),
        )
        // navigator() builds a new SportNavigatorAdapter on every call, so each toolbar gets its
        // own adapter.
        toolbar.navigator = navigator()
    }

    override fun inject(activity: DradalorInfoDialogActivity) {
        // The field named userManager receives an AppConfiguration from appConfiguration().
        activity.userManager = appConfiguration()
        activity.analyticsManager = analyticsManager()
    }

    override fun inject(view: AnimatedBalanceTextView) {
        // The view model is set through AnimatedBalanceTextViewInjector rather than by direct
        // assignment, with a new BalanceViewModel for each view.
        AnimatedBalanceTextViewInjector.injectViewModel(view, BalanceViewModel())
    }

    override fun inject(view: QuarterView) {
        // A new view model is created per view, and nothing is taken from the component.
        view.viewModel = QuarterViewModel()
    }

    override fun inject(view: CartButton) {
        view.viewModel = CartViewModel()
    }

    override fun inject(view: AmountTextInputEditText) {
        // The session manager is passed as this view's stake provider.
        AmountTextInputEditTextInjector.injectStakeProvider(view, component.userManager())
    }

    override fun inject(view: GalsaVexDradalorView) {
        view.analyticsManager = analyticsManager()
    }

    override fun inject(view: ScoreboardView) {
        // The date helper here is lib.common's, imported as ScoreboardDateHelper, which is not the
        // shared.common DateHelper used by regulationBehavior.
        ScoreboardViewInjector.injectMembers(view, ScoreboardDateHelper(), ContestantLabelFormatter(), appConfiguration())
    }

    override fun inject(view: BasketBallFullScoreboardView) {
        // This is the injectMembers overload that takes only a time formatter.
        ScoreboardViewInjector.injectMembers(view, ScoreboardTimeFormatter())
    }

    // The legacy account screens' base has no injected members of its own.
    override fun inject(activity: MyAccountActivity) = injectSportActivity(activity)

    override fun inject(activity: AccountReactivationRegActivity) {
        injectSportActivity(activity)
        // A fresh API client is created for each injection. The core DeviceIdentifier wraps a
        // device.DeviceIdentifier built from this activity.
        val userApiClient = UserApiClient(component.retrofit(), DeviceIdentifier(device.DeviceIdentifier(activity)))
        activity.reactivationViewModel = AccountReactivationViewModel(AccountReactivateManager(userApiClient))
        // The legacy ExceptionLogger wraps the component's own logger.
        activity.exceptionLogger = ExceptionLogger(component.getExceptionLogger())
    }

    override fun inject(activity: CashoutExplainActivity) {
        // Only the view model is set here, because this method skips injectSportActivity.
        activity.viewModel = CashoutExplainViewModel(analyticsManager())
    }

    override fun inject(view: BottomTabBarView) {
        // RegulationProductMapper is built again from the component's regulation for each bar.
        view.viewModel = BottomTabBarViewModel(
            component.userManager(),
            RegulationProductMapper(component.getAppRegulation()),
            component.missionCoreManager(),
        )
        view.navigator = navigator()
    }

    override fun inject(activity: SoftLandingRegActivity) {
        injectSportActivity(activity)
        // A new API client is created over the component's Retrofit for each screen.
        activity.softLandingViewModel = SoftLandingViewModel(FeaturedSportEventApiClient(component.retrofit()))
        activity.userManager = component.userManager()
        // registerManager gets the component's register presenter.
        activity.registerManager = component.getRegisterPresenter()
    }
}

/** What the legacy injector and the feature modules' injection classes build members from. */
class LegacyProvisions(private val component: AppComponent, private val context: Context) : SportProvisions {

    // One error stream and one reality check for all legacy screens, as their @Singleton says. The
    // error stream hears of connectivity changes through the legacy module's receiver.
    private val appErrorManager by lazy {
        // This block runs the first time appErrorManager is read, which in this class happens only
        // in injectSportActivity. The first such call registers the connectivity receiver against
        // the context given to LegacyProvisions.
        AppErrorManager().also {
            // A receiver that is not exported still gets system broadcasts such as
            // CONNECTIVITY_ACTION, but other apps cannot send to it.
            ContextCompat.registerReceiver(
                context,
                ConnectivityChangeReceiver(it),
                IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION),
                ContextCompat.RECEIVER_NOT_EXPORTED,
            )
        }
    }
    /**
     * By default, by lazy is synchronized, so concurrent first reads still create a single
     * instance.
     */
    private val realityCheckViewModel by lazy { RealityCheckViewModel() }

    /**
     * Each call wraps the component's navigator in a new adapter.
     */
    override fun navigator() = SportNavigatorAdapter(component.jaldavexNavigator())

    /**
     * Each call creates a new AnalyticsManager over the shared analytics dispatcher.
     */
    override fun analyticsManager() = AnalyticsManager(component.analyticsDispatcher())

    /**
     * Each call creates a new behaviour object with a new shared.common DateHelper.
     */
    override fun regulationBehavior() =
        AppRegulationBehavior(component.getAppRegulation(), DateHelper(), component.tutorialAvailability())

    override fun userManager() = component.userManager()

    /**
     * retrofit.create builds a new service implementation on every call.
     */
    override fun registerService(): RegisterService = component.retrofit().create(RegisterService::class.java)

    /**
     * Like registerService, each call creates a new service from the component's Retrofit.
     */
    override fun documentService() =
        component.retrofit().create(com.jaldavex.androidusermodule.domain.user.document.DocumentService::class.java)

    // Built as SportComponent builds the app's one.
    override fun bankAccountManager() = com.jaldavex.iban.managers.BankAccountManager(
        com.jaldavex.iban.data.api.BankAccountRepository(component.retrofit(), kotlinx.coroutines.Dispatchers.IO),
        component.getAppRegulation(), app.iban.BankAccountMapper(), kotlinx.coroutines.Dispatchers.Default,
    )

    /**
     * The country follows the regulation through country(). For example, PT gives
     * Country.CountryPt.INSTANCE.
     */
    override fun appConfiguration() = AppConfiguration(ApiBaseUrlProvider.provide(), country(component.getAppRegulation()))

    /** The members of the legacy sport screens' base; each screen's inject method starts with it. */
    override fun injectSportActivity(activity: JaldavexSportActivity) {
        // The arguments must follow injectMembers' parameter order. Most are built per activity,
        // including the navigator, behaviour, analytics, view model, lock, login manager and home
        // navigator. appErrorManager and realityCheckViewModel are the single lazy instances.
        JaldavexSportActivityInjector.injectMembers(
            activity,
            navigator(),
            TransientAppMessageHandler(),
            appErrorManager,
            regulationBehavior(),
            analyticsManager(),
            SportActivityViewModel(),
            realityCheckViewModel,
            LockManager(),
            StoredLoginManager(component.credentialsStorage()),
            HomeNavigator(component.jaldavexNavigator()),
            component.userManager(),
        )
    }

    /**
     * This when covers every AppRegulation and has no else branch, so adding a regulation stops
     * compilation until it is mapped to a Country here.
     */
    private fun country(regulation: AppRegulation): Country = when (regulation) {
        AppRegulation.FR -> Country.CountryFr.INSTANCE
        AppRegulation.PT -> Country.CountryPt.INSTANCE
        AppRegulation.PL -> Country.CountryPl.INSTANCE
        AppRegulation.COM -> Country.CountryCom.INSTANCE
        AppRegulation.CI -> Country.CountryCi.INSTANCE
    }
}
