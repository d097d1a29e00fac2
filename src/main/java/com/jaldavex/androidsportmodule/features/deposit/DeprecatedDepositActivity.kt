/*
 * Shows a deposit screen inside a web view with a footer, using an optional bonus and an optional
 * source taken from the launching intent. On creation the bonus goes to the view model, whose view
 * effects then drive a header banner: a banner effect fills and shows it with a countdown, and any
 * other effect hides it. Fragments attached to the activity are bound to it as their listener, so
 * deposit success, cancellation and close come back here to set the result and finish. A named
 * lock is held from onStart to onStop, and createIntent writes the same extra keys that the lazy
 * properties read.
 */
package com.jaldavex.androidsportmodule.features.deposit

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewStub
import androidx.fragment.app.Fragment
import com.app.inapp.InAppCommunicationManager
import com.app.mission.manager.MissionManager
import com.app.sport.R
import com.app.sport.navigation.Navigator
import com.app.utils.extensions.boldify
import com.app.utils.extensions.disposeOnDestroy
import com.app.utils.extensions.hide
import com.app.utils.extensions.show
import com.jaldavex.androidsportmodule.core.webview.AbstractSportWebViewModel
import com.jaldavex.androidsportmodule.core.webview.SportBaseWebWithFooterActivity
import com.jaldavex.androidsportmodule.features.dradalor.setRewardText
import com.jaldavex.androidusermodule.android.message.MessageDialog
import com.jaldavex.sdk.navigation.LockManager
import com.jaldavex.user.domain.bonus.Bonus
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.android.synthetic.main.layout_tls_banner_generic.*
import javax.inject.Inject

class DeprecatedDepositActivity : SportBaseWebWithFooterActivity(),
    DepositActivityView,
    DepositListener,
    DepositNavigationListener {
    @Inject
    lateinit var sportAnalytics: Navigator

    @Inject
    lateinit var mDeprecatedDepositViewModel: DeprecatedDepositViewModel

    @Inject
    lateinit var lockManager: LockManager

    @Inject
    lateinit var analyticsHelper: MissionManager

    @Inject
    lateinit var inAppCommunicationManager: InAppCommunicationManager

    /**
     * Returned by shouldOverrideNavigation; it starts false.
     */
    private var isDepositInProgress: Boolean = false
    /**
     * Holds the most recent banner effect, reset to null when any other effect arrives, and
     * exposed through depositInfo.
     */
    private var bannerDradalorUi: DradalorBannerUi? = null
    override val depositInfo: DradalorBannerUi?
        get() = bannerDradalorUi

    protected fun setBannerDradalorUi(bannerUi: DradalorBannerUi?) {
        bannerDradalorUi = bannerUi
    }

    override val layoutId: Int
        get() = R.layout.deposit_activity

    /**
     * Read once, on first access; it is null when the intent has no such extra. The key must match
     * the one used in createIntent.
     */
    override val source: String? by lazy {
        intent.getStringExtra("bonusSource")
    }

    override val selectedBonus: Bonus? by lazy {
        intent.getParcelableExtra<Bonus?>("selectedBonus")
    }
    override val viewModel: AbstractSportWebViewModel by lazy {
        mDeprecatedDepositViewModel
    }

    override fun shouldOverrideNavigation(): Boolean {
        return isDepositInProgress
    }

    override fun injectDependencies() {
        sportInjector.inject(this)
    }

    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)
        // The first matching branch wins. The failure dialog is recognised only by its tag, and
        // dismissing it finishes the activity.
        when {
            fragment is DepositFragmentDelegate -> fragment.bind(this)
            fragment is DepositDialogDelegate -> fragment.bind(this)
            fragment is MessageDialog && fragment.tag == "DepositFailureDialogTag" ->
                fragment.onDismiss = this::finish
            fragment is DepositResultFragment -> fragment.bind(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs on every creation, including recreation, so the bonus is taken again from the
        // intent.
        mDeprecatedDepositViewModel.setDepositBonus(selectedBonus)
        // Effects are delivered on the main thread and dropped at DESTROY. The safe call on the
        // container covers the case where the banner stub has not been inflated yet, so its
        // synthetic view is null.
        mDeprecatedDepositViewModel
            .observeViewEffect<ViewEffect>()
            .observeOn(AndroidSchedulers.mainThread())
            .compose(com.trello.rxlifecycle3.RxLifecycle.bindUntilEvent(lifecycle(), com.trello.rxlifecycle3.android.ActivityEvent.DESTROY))
            .subscribe { viewEffect ->
                when (viewEffect) {
                    is DradalorBannerUi -> bindBanner(viewEffect)
                    else -> tls_banner_generic_container?.hide()
                }
                bannerDradalorUi = viewEffect as? DradalorBannerUi
            }
            .disposeOnDestroy()
    }

    override fun onResume() {
        super.onResume()
        mAnalyticsManager.logCpageEvent("Deposit")
    }

    override fun onStart() {
        super.onStart()
        // Acquired in onStart and released in onStop, so the lock is held only while the screen is
        // started.
        lockManager.acquire("DepositActivityLock").compose(bindToLifecycle<Any>()).subscribe()
    }

    override fun onStop() {
        lockManager.release("DepositActivityLock", false)
        super.onStop()
    }

    private fun bindBanner(bannerDradalorUi: DradalorBannerUi) {
        // The layout is swapped in and inflated only while the ViewStub is still in the hierarchy.
        // Inflation replaces the stub, so on later banners this lookup normally returns null and
        // the existing views are reused.
        findViewById<ViewStub>(R.id.sport_web_view_header)?.run {
            layoutResource = R.layout.layout_tls_banner_generic
            show()
        }
        tls_banner_generic_container.show()
        tls_banner_generic_action_textview.text = bannerDradalorUi.title
        tls_banner_generic_action_textview.boldify()
        // Uppercasing uses the default locale before the text is formatted by setRewardText.
        tls_banner_generic_reward_textview.setRewardText(bannerDradalorUi.reward.toUpperCase())
        tls_banner_generic_reward_textview.boldify()

        tls_banner_generic_timer.run {
            setEndTime(bannerDradalorUi.endTime)
            // When the countdown ends, only the banner is hidden; the activity stays open.
            setOnTimerReachZero {
                tls_banner_generic_container.hide()
            }
        }
        // Registration happens for every banner effect received, not only the first one.
        inAppCommunicationManager.register(bannerDradalorUi.inAppMessageId)
    }

    override fun closeDeposit() {
        finish()
    }

    /**
     * No result is set here, so a caller sees the activity's default result, RESULT_CANCELED, if
     * the screen is later closed.
     */
    override fun onDepositCancelled() {
        // Nothing to do
    }

    override fun onDepositSucceeded() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    companion object {
        fun createIntent(context: Context, bonus: Bonus? = null, source: String? = null): Intent {
            val intent = Intent(context, DeprecatedDepositActivity::class.java)
            // Extras are added only for non-null arguments, so the lazy properties read null when
            // an argument is omitted.
            bonus?.let { intent.putExtra("selectedBonus", bonus) }
            source?.let { intent.putExtra("bonusSource", source) }
            return intent
        }
    }
}
