/*
 * Declares the member-injection entry points of the legacy sport module: each inject overload
 * fills the @Inject members of one widget or activity. The register and web injection methods come
 * in through the two parent interfaces. Screens reach the implementation through
 * SportInjectorProvider.get on a context, whose application object must implement
 * SportInjectorProvider. Adding a legacy class that needs injection means adding its overload
 * here, so the implementing component generates the matching code.
 */
package app.common.sport.injection

import com.jaldavex.androidsportmodule.core.ui.widget.scoreboard.BasketBallFullScoreboardView
import com.jaldavex.androidsportmodule.core.ui.widget.scoreboard.ScoreboardView

import com.jaldavex.androidsportmodule.core.ui.widget.AmountTextInputEditText
import com.jaldavex.androidsportmodule.core.ui.widget.cart.CartButton
import com.jaldavex.androidsportmodule.core.ui.widget.scoreboard.QuarterView
import com.jaldavex.androidsportmodule.core.ui.widget.toolbar.JaldavexToolbar
import com.jaldavex.androidsportmodule.features.galsavex.components.GalsaVexDradalorView
import com.jaldavex.androidsportmodule.features.dradalor.DradalorInfoDialogActivity
import com.jaldavex.sdk.widget.AnimatedBalanceTextView

/**
 * Injects the legacy sport screens (an inject method per screen); the app's component implements it.
 */
interface SportInjector : com.jaldavex.androidsportmodule.features.register.RegisterInjector,
    com.jaldavex.androidsportmodule.core.webview.WebInjector {
    /**
     * Kotlin picks the overload from the argument's static type, so each class must be passed as
     * its own type to get its own members filled.
     */
    fun inject(toolbar: JaldavexToolbar)

    fun inject(activity: DradalorInfoDialogActivity)

    fun inject(view: AnimatedBalanceTextView)

    fun inject(view: QuarterView)

    fun inject(view: CartButton)

    fun inject(view: AmountTextInputEditText)

    fun inject(view: GalsaVexDradalorView)

    fun inject(activity: com.jaldavex.androidsportmodule.features.myaccount.MyAccountActivity)

    fun inject(view: ScoreboardView)

    fun inject(view: BasketBallFullScoreboardView)

    fun inject(activity: com.jaldavex.androidsportmodule.features.main.evtavio.cashout.explain.CashoutExplainActivity)

    fun inject(view: com.jaldavex.androidsportmodule.core.ui.widget.bottombar.BottomTabBarView)
}
