/*
 * Binds a single WebView JavaScript bridge into the app scope that combines the base, payment and
 * chatbot bridge interfaces, whose default methods use the injected services. The class itself
 * only supplies the state those defaults rely on: the hosting activity, a coroutine scope on the
 * injected dispatcher, and an event emitter whose events are exposed as a flow of bridge actions.
 */
package reg.jaldavex.sport.webview

import android.app.Activity
import androidx.annotation.Keep
import analytics7.AnalyticsTracker
import balance.BalanceManager
import com.jaldavex.androidsportmodule.features.chatbot.ChatbotWebViewJsInterface
import com.jaldavex.feature.payment.ui.deposit.PaymentWebViewJsInterface
import com.jaldavex.user.SessionManager
import com.jaldavex.webview.bridge.BaseWebViewJsInterface
import com.squareup.anvil.annotations.ContributesBinding
import app.format.CurrencyManager
import galsavex.ui.banner.AppScope
import app.events.EventEmitter
import com.jaldavex.webview.bridge.BridgeAction
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.CoroutineDispatcher
import error.logging.ErrorReporter
import mapping.UserMapper

// The JavaScript bridge methods come from the default implementations of the implemented interfaces.
@Keep
@ContributesBinding(AppScope::class, boundType = BaseWebViewJsInterface::class)
class MainWebViewJsInterface(
    override val exceptionLogger: ErrorReporter,
    override val analyticsManager: AnalyticsTracker,
    override val balanceManager: BalanceManager,
    override val currencyManager: CurrencyManager,
    override val userManager: SessionManager,
    override val userMapper: UserMapper,
    override val coroutineContext: CoroutineDispatcher,
) : BaseWebViewJsInterface, PaymentWebViewJsInterface, ChatbotWebViewJsInterface {

    /**
     * Null until something assigns it, so code reading it must handle the null case.
     */
    override var activity: Activity? = null
    /**
     * The SupervisorJob keeps one failed child coroutine from cancelling the scope and its sibling
     * coroutines.
     */
    override val coroutineScope: CoroutineScope = CoroutineScope(coroutineContext + SupervisorJob())
    /**
     * Each bridge instance owns its own emitter, and viewEffects exposes that emitter's events.
     */
    override val viewEffectHandler: EventEmitter = EventEmitter()
    /**
     * The cast is unchecked because of type erasure, so an emitted value that is not a
     * BridgeAction fails only where a collector uses it.
     */
    @Suppress("UNCHECKED_CAST")
    override val viewEffects = viewEffectHandler.events as SharedFlow<BridgeAction>
}
