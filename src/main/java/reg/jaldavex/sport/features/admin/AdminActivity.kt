/*
 * Shows the environment name, site code and the experiences of three signup A/B tests, and offers
 * switches and a button that change runtime settings. onCreate fills the text views once, then
 * seeds each switch from its current source before attaching its listener, so the seeding does not
 * write anything back. The analytics switch updates six trackers together, while the other
 * switches each write to their own store.
 */
package reg.jaldavex.sport.features.admin

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.modules.analytics.abtest.SignupAbTest
import app.modules.analytics.abtest.SignupRedesignAbTest
import app.modules.analytics.tracking.AnalyticsManager
import app.modules.analytics.tracking.config.model.AnalyticsMode
import app.modules.casino.analytics.tracking.CasinoAnalyticsManager
import app.modules.common.extensions.setSwitchEnabled
import app.modules.common.preferences.Preferences
import app.modules.login.analytics.LoginAnalyticsManager
import app.modules.mission.analytics.AnalyticsTracker
import app.modules.poker.analytics.tracking.PokerAnalyticsManager
import app.sport.main.di.Injector
import com.jaldavex.androidsportmodule.core.JaldavexSportActivity
import com.jaldavex.androidsportmodule.core.analytics.SportAnalyticsManager
import com.jaldavex.register.analytics.CreateUserAbTest
import com.jaldavex.register.analytics.RegisterAnalyticsManager
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_admin.*
import reg.jaldavex.sport.application.AppInitializer
import reg.jaldavex.sport.R

class AdminActivity : JaldavexSportActivity() {

    /**
     * Injected fields are filled by injectDependencies; reading one before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var loginAnalyticsManager: LoginAnalyticsManager

    @Inject lateinit var registerAnalyticsManager: RegisterAnalyticsManager

    @Inject lateinit var preferences: Preferences

    @Inject lateinit var viewModel: AdminViewModel

    @Inject lateinit var sportAnalyticsManager: SportAnalyticsManager

    @Inject lateinit var casinoAnalyticsManager: CasinoAnalyticsManager

    @Inject lateinit var pokerAnalyticsManager: PokerAnalyticsManager

    @Inject
    lateinit var missionAnalyticsManager: AnalyticsTracker

    /**
     * The list is built on first read, which happens only inside the analytics listener, so all
     * six managers are injected by then.
     */
    private val trackers: List<AnalyticsManager> by lazy {
        listOf(
                sportAnalyticsManager,
                casinoAnalyticsManager,
                pokerAnalyticsManager,
                missionAnalyticsManager,
                loginAnalyticsManager,
                registerAnalyticsManager)
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, AdminActivity::class.java)
        }
    }

    override fun injectDependencies() {
        Injector.component(this).inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_admin)

        addSecureFlag()

        admin_env_value.text = viewModel.environmentName()
        admin_site_code_value.text = viewModel.siteCode()
        // Each test's experience goes on its own line, in the order redesign, signup, create-user.
        admin_abtest_experiences.text = "${SignupRedesignAbTest.get().experience}\n${SignupAbTest.get().experience}\n${CreateUserAbTest.get().experience}"
        admin_analytics_switch.setSwitchEnabled(false)
        // Only the sport manager's mode sets the initial state; the first toggle then puts all six
        // trackers in the same mode.
        admin_analytics_switch.isChecked = sportAnalyticsManager.mode === AnalyticsMode.NOTIFICATION
        // For every tracker, checked maps to NOTIFICATION and unchecked maps to LOG.
        admin_analytics_switch.setOnCheckedChangeListener { _, isNotificationMode ->
            trackers.forEach { trackers ->
                trackers.mode = if (isNotificationMode) AnalyticsMode.NOTIFICATION else AnalyticsMode.LOG
            }
        }
        admin_leakcanary_switch.setSwitchEnabled(false)
        admin_leakcanary_switch.isChecked = preferences.isLeakCanaryEnabled()
        admin_leakcanary_switch.setOnCheckedChangeListener { _, isEnabled ->
            preferences.setLeakCanaryEnabled(isEnabled)
            // Both the preference and AppInitializer are updated, so the two stay in step.
            AppInitializer.setLeakCanaryEnabled(isEnabled)
        }
        admin_jaldavex_tv_switch.setSwitchEnabled(false)
        admin_jaldavex_tv_switch.isChecked = preferences.isTvEnabled()
        // Only the preference is written here.
        admin_jaldavex_tv_switch.setOnCheckedChangeListener { _, isEnabled -> preferences.setTvEnabled(isEnabled) }
        admin_reset_user_settings_button.setOnClickListener {
            // The view model receives the application context rather than this activity.
            viewModel.resetUserSettings(applicationContext)
        }
        admin_hardware_compatibility_ocr.setSwitchEnabled(false)
        admin_hardware_compatibility_ocr.isChecked = viewModel.isHardwareOcrCompatible()
        admin_hardware_compatibility_ocr.setOnCheckedChangeListener { _, isOcrSupported ->
            viewModel.setHardwareOcrCompatible(isOcrSupported)
        }
    }

    /**
     * The empty body means errors routed here by the base activity show no snackbar on this
     * screen.
     */
    override fun showSnackbarAppError(pMessageResId: Int, pActionResId: Int, pDuration: Int) {
        // do nothing
    }
}
