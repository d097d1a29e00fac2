package app.common.sport.injection

import app.common.sport.navigation.Navigator
import com.jaldavex.androidsportmodule.core.JaldavexSportActivity
import com.jaldavex.androidsportmodule.core.analytics.AnalyticsManager
import com.jaldavex.androidsportmodule.core.regulation.RegulationBehavior
import com.jaldavex.androidusermodule.domain.register.RegisterService
import com.jaldavex.user.SessionManager

/**
 * What the legacy sport injector builds its members from, handed to the feature modules' own
 * injection classes (a RegisterInjector implementation, ...) that the injector delegates to.
 */
interface SportProvisions {
    fun navigator(): Navigator

    fun regulationBehavior(): RegulationBehavior

    fun analyticsManager(): AnalyticsManager

    fun userManager(): SessionManager

    /** The legacy register calls' REST service. */
    fun registerService(): RegisterService

    /** The network and regulation settings (front API base URL, country). */
    fun appConfiguration(): app.config2.AppConfiguration

    /** Fills the members of the legacy screens' base activity. */
    fun injectSportActivity(activity: JaldavexSportActivity)

    /** The app's bank account calls (IBAN countries, IBAN check), for the legacy bank account form. */
    fun bankAccountManager(): com.jaldavex.iban.managers.BankAccountManager

    /** The legacy documents calls' REST service (activation code, documents upload). */
    fun documentService(): com.jaldavex.androidusermodule.domain.user.document.DocumentService
}
