/*
 * Runs the first-bet tutorial as a scripted series of spotlight overlays over the real betting
 * screens. A fresh start adds the step-1 fragment. The first cart emission seen in onResume, while
 * the cart is not yet marked animated, flies the cart icon into the cart button and spotlights it.
 * Once that overlay's animation ends, a cart tap opens the betting slip for a result. An OK result
 * clears selections and spotlights either the toolbar badge or the my-bets tab, and tapping it
 * adds the step-4 fragment. cartClickEnabled and evtaVioStepActive each let their tap act once per
 * overlay, and a lock is held from onCreate to onDestroy.
 */
package com.jaldavex.androidsportmodule.features.tutorial.firstbet

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.jaldavex.androidsportmodule.R
import com.jaldavex.androidsportmodule.core.JaldavexSportActivity
import com.jaldavex.androidsportmodule.core.BottomView
import com.jaldavex.androidsportmodule.core.tutorial.AnalyticsManager
import com.jaldavex.androidsportmodule.core.ui.animation.animateCartIcon
import com.jaldavex.androidsportmodule.core.ui.widget.bottombar.BottomTabBarView
import com.jaldavex.androidsportmodule.core.ui.widget.cart.CartButton
import com.jaldavex.androidsportmodule.core.ui.widget.cart.CartState
import com.jaldavex.androidsportmodule.core.ui.widget.toolbar.JaldavexToolbar
import com.jaldavex.androidsportmodule.core.ui.widget.toolbar.ToolbarOwner
import com.jaldavex.androidsportmodule.di.ComponentInjector
import com.jaldavex.androidsportmodule.domain.galsavex.GalsaVexManager
import com.jaldavex.androidsportmodule.features.tutorial.firstbet.finish.TutorialFinishDialog
import com.jaldavex.androidsportmodule.features.tutorial.firstbet.stepper.StepperListener
import com.jaldavex.androidsportmodule.features.tutorial.firstbet.step1.TutorialStep1Fragment
import com.jaldavex.androidsportmodule.features.tutorial.firstbet.step4.TutorialStep4Fragment
import com.jaldavex.androidusermodule.domain.emoji.EmojiEnum
import com.jaldavex.androidusermodule.domain.meldalio.MeldaLioManager
import com.jaldavex.common.extension.addDialogFragment
import com.jaldavex.common.extension.addFragment
import com.jaldavex.sdk.navigation.LockManager
import com.jaldavex.sdk.widget.RoundedButton
import com.jaldavex.ui.extension.setHtmlText

import javax.inject.Inject

import me.toptas.fancyshowcase.FancyShowCaseView
import me.toptas.fancyshowcase.FocusShape
import me.toptas.fancyshowcase.listener.OnViewInflateListener

import io.reactivex.android.schedulers.AndroidSchedulers

import com.trello.rxlifecycle3.RxLifecycle
import com.trello.rxlifecycle3.android.ActivityEvent

// Request code used when the cart button opens the betting slip
private const val REQUEST_ODDS_MAX_VARIATION = 34

/**
 * Acts as stepper listener for the step fragments and the finish dialog, wired in
 * onAttachFragment. It also hosts the toolbar and bottom bar, whose callbacks all do nothing here.
 */
class TutorialFirstBetActivity : JaldavexSportActivity(), BottomView, ToolbarOwner, StepperListener {
    /**
     * Supplies the cart stream, the cart-animated flag and animation origin, and the
     * skip-finish-screen setting. It is also returned as the activity's analytics manager.
     */
    @Inject
    lateinit var tutorialCartViewModel: AnalyticsManager

    @Inject
    lateinit var galsaVexManager: GalsaVexManager

    @Inject
    lateinit var lockManager: LockManager

    @Inject
    lateinit var meldaLioManager: MeldaLioManager

    /**
     * Holds the overlay now on screen. Each showcase method replaces it, and the cart and EvtaVio
     * taps remove it before moving on.
     */
    private var showCase: FancyShowCaseView? = null
    private var animatedView: View? = null
    /**
     * Becomes true only when the step-1 overlay animation ends, and is cleared by the first
     * accepted cart tap. Taps before or after that are ignored.
     */
    private var cartClickEnabled: Boolean = false

    /**
     * Becomes true only when the step-4 overlay animation ends, and is cleared by the first
     * accepted EvtaVio tap.
     */
    private var evtaVioStepActive: Boolean = false

    /**
     * Each listener is built once with this activity and reused on every build of its overlay.
     */
    private val step1Listener = Step1InflatedListener(this)

    private val step4Listener = Step4InflatedListener(this)

    /**
     * Loaded lazily because an activity has no base context while its fields are initialised. Both
     * overlays share the one loaded animation.
     */
    private val focusAnimation: Animation by lazy {
        AnimationUtils.loadAnimation(this, R.anim.fscv_fade_in)
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, TutorialFirstBetActivity::class.java)
        }
    }

    override fun getJaldavexToolbar(): JaldavexToolbar {
        return findViewById<View>(R.id.activity_tutorial_first_bet_toolbar) as JaldavexToolbar
    }

    override fun getAnalyticsManager(): AnalyticsManager {
        return tutorialCartViewModel
    }

    override fun injectDependencies() {
        ComponentInjector.getComponent(this).inject(this)
    }

    /**
     * Stepper request from a step fragment or the finish dialog. It takes the same path as the
     * exit text on the overlays.
     */
    override fun onFinishRequested() {
        showFinishDialog()
    }

    /**
     * Leaves the tutorial through the navigator and closes this screen without showing the finish
     * dialog.
     */
    override fun onCloseRequested() {
        mNavigator.exitTutorial(this)
        finish()
    }

    /**
     * Handles the betting slip opened by the cart tap; any other request code only reaches the
     * superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_ODDS_MAX_VARIATION -> {
                if (resultCode == Activity.RESULT_OK) {
                    galsaVexManager.resetAllGalsaVexSelection()
                    // Looks up step 1 by the tag it was added under in onCreate. The cast yields
                    // null if that fragment is missing, and the refresh is then skipped.
                    val fragment =
                        supportFragmentManager.findFragmentByTag("TUTORIAL_FIRST_BET_POPULAR_BETS") as? TutorialStep1Fragment
                    fragment?.refreshSelections()
                    // The EvtaVio overlay appears after 500 ms, and is dropped if the activity is
                    // destroyed first.
                    runAfterDelay(
                        RxLifecycle.bindUntilEvent(lifecycle(), ActivityEvent.DESTROY),
                        { this.showEvtaVioShowcase() },
                        500L
                    )
                } else {
                    // Any non-OK result, a cancelled slip included, ends the tutorial through the
                    // finish path.
                    showFinishDialog()
                }
            }
        }
    }

    /**
     * Runs on every attach, including fragments the system restores after recreation, so restored
     * steps still reach this activity's stepper callbacks.
     */
    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)
        when (fragment) {
            is TutorialStep1Fragment -> fragment.setStepperListener(this)
            is TutorialStep4Fragment -> fragment.setStepperListener(this)
            is TutorialFinishDialog -> fragment.setStepperListener(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tutorial_first_bet)

        val tutorialToolbar: View =
            findViewById(R.id.activity_tutorial_first_bet_toolbar)

        val registerButton = tutorialToolbar.findViewById<RoundedButton>(R.id.toolbar_register_button)
        // Register and login in the toolbar are made unclickable for the whole tutorial.
        registerButton.setClickable(false)

        val logInButton = tutorialToolbar.findViewById<RoundedButton>(R.id.toolbar_login_button)
        logInButton.setClickable(false)

        // Polling is stopped on every creation, recreations included.
        galsaVexManager.stopPolling()
        // Only a fresh start resets selections and adds step 1. After recreation the fragment
        // manager restores the current step, and adding step 1 again would give a second copy.
        if (savedInstanceState == null) {
            galsaVexManager.resetAllGalsaVexSelection()
            setInitialFragment(TutorialStep1Fragment(), "TUTORIAL_FIRST_BET_POPULAR_BETS")
        }
        mNavigator.getTabNavigator().selectTab(BottomTabBarView.Tab.POPULAR_BETS)

        // Held until the activity is destroyed
        lockManager.lock("TutorialFirstBetLock")
    }

    override fun onBackPressed() {
        // Back navigation is disabled during the tutorial
    }

    /**
     * Releases the same key string that onCreate locked.
     */
    override fun onDestroy() {
        lockManager.unlock("TutorialFirstBetLock")
        super.onDestroy()
    }

    /**
     * When the finish screen is skipped, the tutorial is marked complete before closing; otherwise
     * only finish() runs.
     */
    override fun onFinish() {
        if (getAnalyticsManager().shouldSkipFinishScreen())
            mNavigator.completeTutorial(this, true)

        finish()
    }

    /**
     * Clears selections first. It then shows the finish dialog, or goes straight to onFinish when
     * the finish screen is skipped. It is reached from the overlays' exit text, a non-OK slip
     * result and onFinishRequested.
     */
    private fun showFinishDialog() {
        galsaVexManager.resetAllGalsaVexSelection()
        if(!getAnalyticsManager().shouldSkipFinishScreen())
            addDialogFragment(
                TutorialFinishDialog.newInstance(
                    false,
                    true
                ), this, "TutorialFirstBetFinishScreenDialog"
            )
        else
            onFinish()
    }

    /**
     * The ok-hand emoji tag fills the single format argument of the cart overlay text.
     */
    private fun getStep1Text(): String {
        return getString(
            R.string.tutorial_step1_page2_text, EmojiEnum.OK_HAND_SIGN_EMOJI_TAG.tag
        )
    }

    /**
     * The single format argument is three clapping-hands tags joined by spaces.
     */
    private fun getStep4Text(): String {
        return getString(
            R.string.tutorial_step4_page1_text,
            EmojiEnum.CLAPPING_HANDS_EMOJI_TAG.tag +
                " " + EmojiEnum.CLAPPING_HANDS_EMOJI_TAG.tag +
                " " + EmojiEnum.CLAPPING_HANDS_EMOJI_TAG.tag
        )
    }

    /**
     * Spotlights the cart button in a circle. Once the custom view inflates, step1Listener fills
     * it and later arms the cart tap.
     */
    private fun showCartShowcase() {
        val cartButton = findViewById<CartButton>(R.id.activity_tutorial_first_bet_cart)
        val showCaseBuilder = ShowcaseFactory.create(this, cartButton, FocusShape.CIRCLE, focusAnimation)
        showCaseBuilder.customView(R.layout.view_tutorial_first_bet_step1_animation3, step1Listener)
        showCase = showCaseBuilder.build()
        showCase?.show()
    }

    private fun showEvtaVioShowcase() {
        // The mission flag picks the layout and the target together: enabled spotlights the
        // toolbar badge, disabled spotlights the my-bets tab.
        val (layoutRes, targetViewId) = when (meldaLioManager.getMission().isEnabled()) {
            true -> Pair(
                R.layout.view_tutorial_first_bet_step4_animation1_missions_ffon,
                R.id.toolbar_evtavio_badge
            )
            false -> Pair(
                R.layout.view_tutorial_first_bet_step4_animation1_missions_ffoff,
                R.id.bottom_bar_my_bets
            )
        }

        val targetView: View = findViewById(targetViewId)
        val showCaseBuilder = ShowcaseFactory.create(
            this, targetView, FocusShape.CIRCLE, focusAnimation
        )
        showCaseBuilder.customView(layoutRes, step4Listener)
        showCase = showCaseBuilder.build()
        showCase?.show()
    }

    /**
     * Subscribes on each resume and unsubscribes on pause, so cart updates are applied only while
     * the activity is in the foreground.
     */
    override fun onResume() {
        super.onResume()
        tutorialCartViewModel.observeCart()
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycle.bindUntilEvent(lifecycle(), ActivityEvent.PAUSE))
            .subscribe { cart ->
                if (!tutorialCartViewModel.isCartAnimated()) {
                    // The flag is set before animating, so later emissions only rebind the cart
                    // instead of animating again.
                    tutorialCartViewModel.setCartAnimated(true)
                    animateCartToButton(cart)
                } else {
                    setCartItem(cart)
                }
            }
    }

    override fun onStart() {
        super.onStart()
        findViewById<BottomTabBarView>(R.id.activity_tutorial_first_bet_navigation_bar).refresh()

        // Installed on each start and removed in onStop.
        requireViewById<CartButton>(R.id.activity_tutorial_first_bet_cart).setOnClickListener {
            if (cartClickEnabled) {
                // Cleared before navigating, so a second tap while the slip opens does nothing.
                cartClickEnabled = false
                showCase?.removeView()
                mNavigator.openGalsaVexForResult(this, REQUEST_ODDS_MAX_VARIATION)
                // Zero resources turn off the transition animation into the slip.
                this.overridePendingTransition(0, 0)
            }
        }

        // Must stay in step with the flag check in showEvtaVioShowcase.
        if (meldaLioManager.getMission().isEnabled()) {
            requireViewById<View>(R.id.toolbar_evtavio_badge).setOnClickListener(::onEvtaVioClicked)
        } else {
            requireViewById<View>(R.id.bottom_bar_my_bets).setOnClickListener(::onEvtaVioClicked)
        }
    }

    override fun onStop() {
        // Removes the cart listener that onStart installed.
        requireViewById<CartButton>(R.id.activity_tutorial_first_bet_cart).setOnClickListener(null)
        animatedView?.clearAnimation()
        super.onStop()
    }

    /**
     * Ignored until the step-4 overlay animation has ended. The first accepted tap removes the
     * overlay, adds the step-4 fragment with argument 2 under its own tag and switches to the
     * my-bets tab.
     */
    private fun onEvtaVioClicked(view: View) {
        if (evtaVioStepActive) {
            evtaVioStepActive = false
            showCase?.removeView()
            setInitialFragment(TutorialStep4Fragment.newInstance(2), "TUTORIAL_FIRST_BET_MY_BETS")
            mNavigator.getTabNavigator().selectTab(BottomTabBarView.Tab.MY_BETS)
        }
    }

    /**
     * A nested class holding the activity explicitly. It sets the overlay text, then schedules the
     * showcase animator, bound to activity destruction. Only when that animation ends are the cart
     * tap and the exit text armed.
     */
    private class Step1InflatedListener(private val activity: TutorialFirstBetActivity) :
        OnViewInflateListener {
        override fun onViewInflated(view: View) {
            val textView =
                view.findViewById<TextView>(R.id.view_tutorial_first_bet_step1_animation3_text)
            textView.setHtmlText(activity.getStep1Text())

            runAfterDelay(
                RxLifecycle.bindUntilEvent(activity.lifecycle(), ActivityEvent.DESTROY),
                {
                    createShowcaseAnimator(view, object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator?) {
                            // The cart becomes clickable once the step animation is over
                            activity.cartClickEnabled = true
                            view.requireViewById<TextView>(R.id.tutorial_stepper_exit_text)
                                .setOnClickListener { activity.showFinishDialog() }
                        }
                    }).start()
                }
            )
        }
    }

    /**
     * Follows the same sequence as Step1InflatedListener for the step-4 overlay, but the end of
     * its animation arms the EvtaVio tap instead of the cart.
     */
    private class Step4InflatedListener(private val activity: TutorialFirstBetActivity) :
        OnViewInflateListener {
        override fun onViewInflated(view: View) {
            val textView =
                view.findViewById<TextView>(R.id.view_tutorial_first_bet_step4_animation1_text)
            textView.setHtmlText(activity.getStep4Text())

            runAfterDelay(
                RxLifecycle.bindUntilEvent(activity.lifecycle(), ActivityEvent.DESTROY),
                {
                    createShowcaseAnimator(view, object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator?) {
                            // My bets becomes clickable once the step animation is over
                            activity.evtaVioStepActive = true
                            view.requireViewById<TextView>(R.id.tutorial_stepper_exit_text)
                                .setOnClickListener { activity.showFinishDialog() }
                        }
                    }).start()
                }
            )
        }
    }

    /**
     * Puts the fragment in the content container under the given tag; onActivityResult later finds
     * step 1 by that tag.
     */
    private fun setInitialFragment(fragment: Fragment, tag: String) {
        addFragment(R.id.activity_tutorial_first_bet_content, fragment, tag)
    }

    /**
     * With no recorded origin, the cart is only bound and no cart overlay is shown; only the
     * animated path leads on to the cart overlay.
     */
    private fun animateCartToButton(cart: CartState) {
        val origin = tutorialCartViewModel.getCartAnimationOrigin()
        if (origin != null) {
            val containerLayout =
                findViewById<ConstraintLayout>(R.id.activity_tutorial_first_bet_container)
            val cartButton = findViewById<CartButton>(R.id.activity_tutorial_first_bet_cart)
            // Runs once the icon has reached the button. The button pulses and binds the new cart,
            // and only then is the cart spotlighted.
            animateCartIcon(this, containerLayout, origin, cartButton) {
                tutorialCartViewModel.setCartAnimated(true)
                requireViewById<CartButton>(R.id.activity_tutorial_first_bet_cart).pulse()
                setCartItem(cart)
                showCartShowcase()
            }
        } else {
            setCartItem(cart)
        }
    }

    private fun setCartItem(cart: CartState) {
        requireViewById<CartButton>(R.id.activity_tutorial_first_bet_cart).bindCart(cart)
    }

    /**
     * None of the toolbar and bottom-bar callbacks from here to the end of the class does anything
     * during the tutorial.
     */
    override fun onBackClicked() {

    }

    override fun onScrollOffsetChanged(offset: Float) {

    }

    override fun onLoginClicked() {

    }

    override fun onRegisterClicked() {

    }

    override fun onSearchClicked() {

    }

    override fun onBalanceClicked() {

    }

    override fun onDepositClicked() {

    }

    override fun onProfileClicked() {

    }

    override fun onMenuClicked() {

    }

    override fun onLogoClicked() {

    }

    override fun onNotificationsClicked() {

    }
}
