/*
 * Concrete launch screen built on LaunchingActivity. onCreate sets the layout, starts
 * instrumentation in production, and pulls the logo up by the status bar height. It also
 * subscribes to the view model's actions before calling start. A ShowAppMessage action shows a
 * message dialog, and dismissing it opens the sport web app and finishes. A Proceed action hands
 * control to the inherited connection and routing chain. Featured events open with a
 * shared-element transition on the logo.
 */
package reg.jaldavex.sport.features.splash

import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import android.util.Pair
import android.view.View
import android.view.ViewGroup
import app.core.platform.config.AppConfiguration
import app.core.platform.config.Environment
import app.core.util.extensions.openUrl
import app.core.util.extensions.register
import app.core.util.extensions.safeShow
import app.core.util.extensions.statusBarHeight
import com.jaldavex.androidsportmodule.features.landing.model.FeaturedSportEvent
import com.jaldavex.androidusermodule.android.message.AppMessageDialog
import com.jaldavex.sdk.message.AppMessage
import com.jaldavex.sdk.message.AppMessageData
import com.jaldavex.sdk.widget.RoundedButton
import kotlinx.android.synthetic.main.activity_splash.*
import module.sport.main.di.Injector
import io.reactivex.android.schedulers.AndroidSchedulers
import reg.jaldavex.sport.R
import javax.inject.Inject

class SplashActivity : LaunchingActivity() {

    @Inject
    lateinit var configuration: AppConfiguration

    private var launchButton: RoundedButton? = null
    private var dialog: androidx.appcompat.app.AlertDialog? = null

    override fun injectDependencies() {
        Injector.get(this).inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        if (Environment.PROD.isCurrent(configuration)) {
            com.appdynamics.eumagent.runtime.Instrumentation.start("YOUR_APPDYNAMICS_APP_KEY", applicationContext)
        }
        splash_logo.run {
            val lp = layoutParams as ViewGroup.MarginLayoutParams
            // Subtracts the status bar height so the logo sits at the dimension measured from the
            // screen top. For example, a 100px margin with a 24px status bar gives 76px.
            lp.topMargin = resources.getDimensionPixelSize(R.dimen.splashLogoMargin) -
                    this@SplashActivity.statusBarHeight()
            layoutParams = lp
        }

        // Bound to the activity lifecycle, so actions stop being handled once the activity goes
        // away.
        viewModel
                .actionRelay
                .observeOn(AndroidSchedulers.mainThread())
                .compose(com.trello.rxlifecycle3.android.RxLifecycleAndroid.bindActivity(lifecycle()))
                .subscribe {
                    when (it) {
                        is LaunchingViewModel.ViewAction.ShowAppMessage -> handleAppMessage(it.appMessageData)
                        is LaunchingViewModel.ViewAction.Proceed -> checkConnectionAndProceed()
                    }
                }
                .register()
        // Called after the subscription is set up, so the subscription already exists when start
        // runs.
        viewModel.start()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Intents delivered to the existing instance are passed on for deep-link tracking.
        com.emarsys.mobileengage.MobileEngage.trackDeepLink(this, intent)
    }

    override fun onResume() {
        super.onResume()

        mAnalyticsManager.trackScreen("Splashscreen")
    }

    private fun handleAppMessage(data: AppMessageData) {
        // Dismissing the message sends the user to the sport web app and closes the splash.
        showMessageDialog(data) {
            openUrl(configuration.webAppBaseUrlSport)
            finish()
        }
    }

    private fun showMessageDialog(data: AppMessageData, onDismiss: () -> Unit) {
        val dialogMessage = AppMessage(data, onDismiss)

        // Shown with a fixed tag through safeShow, not by building an AlertDialog.
        AppMessageDialog.newInstance(dialogMessage).safeShow(this, "minSdkDialog")
    }

    override fun getThemeResource(): Int = R.style.SplashTheme

    override fun onStop() {
        dialog?.dismiss()
        dialog = null
        super.onStop()
    }

    override fun getActionButton(): RoundedButton? = launchButton

    /**
     * Pairs the logo view with the shared transition name, so the featured event screen can
     * animate the logo from the splash into its own layout.
     */
    override fun showFeaturedSport(featuredSportEvent: FeaturedSportEvent) {
        val bundle = ActivityOptions.makeSceneTransitionAnimation(
                this,
                Pair.create(splash_logo as View, getString(R.string.transition_splash_logo))
        )
                .toBundle()
        mNavigator.navigateToFeaturedEvent(this, bundle, featuredSportEvent)
        // Cleared after navigation starts, so no exit transition is applied to this window.
        window.exitTransition = null
    }

    companion object
}
