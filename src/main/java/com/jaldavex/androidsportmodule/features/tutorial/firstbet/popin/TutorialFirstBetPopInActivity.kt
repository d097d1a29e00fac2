/*
 * Shows a transparent bottom panel inviting the user into the first-bet tutorial. It slides the
 * panel up when the panel first gets a height, and slides it back down before acting on either
 * button or on back. translateLayout is the only animation entry point, and the isAnimating flag
 * drops any request made while an animation runs, so repeated taps cannot stack actions. A named
 * lock is held from onCreate to onDestroy, and the view model is told when the panel shows and
 * which answer was picked.
 */
package com.jaldavex.androidsportmodule.features.tutorial.firstbet.popin

import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.TextView
import com.jaldavex.androidsportmodule.R
import com.jaldavex.androidsportmodule.core.JaldavexSportActivity
import com.jaldavex.androidsportmodule.di.ComponentInjector
import com.jaldavex.androidusermodule.android.CurvedAnimationListener
import com.jaldavex.androidusermodule.android.CurvedLayout
import com.jaldavex.androidusermodule.domain.emoji.EmojiEnum
import com.jaldavex.core.text.bindText
import com.jaldavex.sdk.navigation.LockManager
import com.jaldavex.sdk.widget.RoundedButton
import com.jaldavex.ui.views.ViewUtils
import javax.inject.Inject

class TutorialFirstBetPopInActivity : JaldavexSportActivity() {

    /**
     * Set when a translation starts and cleared in onAnimationEnd or onStop; while true,
     * translateLayout ignores new requests.
     */
    private var isAnimating = false

    @Inject
    internal lateinit var viewModel: TutorialFirstBetPopInViewModel

    @Inject
    internal lateinit var lockManager: LockManager

    /**
     * Slides our custom view up from the bottom once its height is known, then shows it.
     */
    private fun slideOut() {
        val displaySize = Point()
        window.windowManager.defaultDisplay.getSize(displaySize)
        translateLayout(requireViewById<CurvedLayout>(R.id.tuto_popin_layout).height.toFloat(), 0f)
        ViewUtils.show(findViewById<CurvedLayout>(R.id.tuto_popin_layout))
    }

    /**
     * Runs the entrance once, after layout gives the panel a real height, then removes itself so
     * later layout passes do not replay it.
     */
    private val layoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            slideOut()
            requireViewById<CurvedLayout>(R.id.tuto_popin_layout).viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    }

    override fun getThemeResource(): Int {
        return R.style.JaldavexTheme_Transparent
    }

    override fun setDefaultScreenOrientation() { }

    /**
     * Joins two string resources with a space; the second is formatted with the smiling-emoji tag.
     */
    private fun getLauncherMessage(): String {
        return getString(R.string.tutorial_launcher_message1) + " " + getString(R.string.tutorial_launcher_message2, EmojiEnum.SMILING_EMOJI_TAG.tag)
    }

    override fun injectDependencies() {
        ComponentInjector.component(this).inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.onPopInDisplayed()
        setContentView(R.layout.activity_tutorial_first_bet_pop_in)
        setupViews()
        // Released in onDestroy, so the lock covers the activity's whole lifetime.
        lockManager.lock(Companion.LOCK_TUTO_FIRST_BET_POPIN)
    }

    private fun setupViews() {
        // Kept hidden until the first layout pass, when it slides in
        ViewUtils.hide(findViewById<CurvedLayout>(R.id.tuto_popin_layout))
        findViewById<TextView>(R.id.tuto_popin_description).bindText(getLauncherMessage())
        // Each button first slides the panel off-screen; only when that animation ends does it
        // report the answer and close.
        requireViewById<RoundedButton>(R.id.tuto_popin_btn_cancel).setOnClickListener {
            slideOutThen {
                viewModel.onPopInAnswered(false)
                finishWithoutAnimation()
            }
        }
        requireViewById<RoundedButton>(R.id.tuto_popin_btn_go).setOnClickListener {
            slideOutThen {
                viewModel.onPopInAnswered(true)
                // The tutorial is opened before this activity finishes, in the same callback.
                mNavigator.openFirstBetTutorial(this)
                finishWithoutAnimation()
            }
        }
    }

    override fun onDestroy() {
        lockManager.unlock(Companion.LOCK_TUTO_FIRST_BET_POPIN)
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // Registered on every start because onStop removes it; if layout runs again later, the
        // listener has already removed itself.
        requireViewById<CurvedLayout>(R.id.tuto_popin_layout).viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    override fun onStop() {
        // Reset so that an animation interrupted here does not leave the flag set and block the
        // entrance after a restart.
        isAnimating = false
        requireViewById<CurvedLayout>(R.id.tuto_popin_layout).viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        requireViewById<CurvedLayout>(R.id.tuto_popin_layout).clearAnimation()
        super.onStop()
    }

    override fun onBackPressed() {
        slideOutThen { finishWithoutAnimation() }
    }

    /**
     * Moves the panel vertically over 400 ms and keeps the end position through fillAfter. For
     * example, with a 600 px panel the entrance goes from 600 to 0 and the exit goes from 0 to
     * 600.
     */
    private fun translateLayout(fromY: Float, toY: Float, onEnd: (() -> Unit)? = null) {
        if (isAnimating) {
            return
        }
        isAnimating = true

        val curvedAnimationListener = object : CurvedAnimationListener {
            override fun onAnimationEnd(animation: Animation?) {
                // Once finishing, the flag stays set and onEnd is skipped, so no further slide or
                // action can start.
                if (!isFinishing) {
                    isAnimating = false
                    onEnd?.invoke()
                }
            }
        }

        val animation = TranslateAnimation(0f, 0f, fromY, toY)
        animation.duration = 400
        animation.fillAfter = true
        animation.setAnimationListener(curvedAnimationListener)
        requireViewById<CurvedLayout>(R.id.tuto_popin_layout).startAnimation(animation)
    }

    private fun slideOutThen(onEnd: () -> Unit) {
        translateLayout(0f, requireViewById<CurvedLayout>(R.id.tuto_popin_layout).height.toFloat(), onEnd)
    }

    /**
     * Zero enter and exit resources suppress the default window transition, since the panel has
     * already slid away.
     */
    private fun finishWithoutAnimation() {
        finish()
        overridePendingTransition(0, 0)
    }

    companion object {
        private const val LOCK_TUTO_FIRST_BET_POPIN = "TutorialFirstBetPopinLock"

        fun newIntent(context: Context): Intent {
            val i = Intent(context, TutorialFirstBetPopInActivity::class.java)
            // With CLEAR_TOP plus SINGLE_TOP, an existing instance is brought forward and reused
            // instead of a second pop-in being stacked.
            i.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            return i
        }
    }
}
