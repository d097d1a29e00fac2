/*
 * Shows a bottom sheet that asks whether to start the first-bet tutorial. onCreate injects
 * dependencies, records the display and builds the sheet hidden. On each start, a one-shot layout
 * listener slides the sheet in once its height is known. Cancel, go and back all leave through
 * slideOutThen, whose callback runs only after the slide ends. The isAnimating flag lets only one
 * slide run at a time, and onStop resets it.
 */
package reg.jaldavex.sport.features.tutorial.firstbet.popin

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.lifecycle.ViewModelProvider
import app.dialog.LocalizedActivity
import app.extensions.setEmojiText
import app.tutorial.popin.TutorialFirstBetPopInBinding
import betting.BettingNavigator
import emoji.EmojiTag
import reg.jaldavex.sport.R
import reg.jaldavex.sport.di.ActivityComponentProvider

/**
 * The first-bet tutorial pop-in: a bottom sheet that slides in on layout and slides out before every
 * exit. "Go" opens the first-bet tutorial; each display is recorded so the pop-in waits before it
 * comes back.
 */
class TutorialFirstBetPopInActivity : LocalizedActivity() {

    /**
     * Set by TutorialFirstBetPopInActivityInjector during the inject call in onCreate, which must
     * come before the lazy viewModel is first read, or the lateinit access throws.
     */
    lateinit var viewModelFactory: TutorialFirstBetPopInViewModel.Factory

    lateinit var navigator: BettingNavigator

    private lateinit var binding: TutorialFirstBetPopInBinding

    private val viewModel: TutorialFirstBetPopInViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[TutorialFirstBetPopInViewModel::class.java]
    }

    /**
     * True from the start of a slide until it ends while the activity is not finishing, or until
     * onStop; translateLayout ignores calls while it holds.
     */
    private var isAnimating = false

    private val layoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Slides up from its own height below its final spot, once that height is known.
            translateLayout(binding.tutoPopinLayout.height.toFloat(), 0f)
            binding.tutoPopinLayout.visibility = View.VISIBLE
            // Removing itself limits the slide-in to one layout pass; later layouts would
            // otherwise restart it.
            binding.tutoPopinLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as ActivityComponentProvider).activityComponent().mainInjector.inject(this)
        // Zero transitions leave the sheet's own slide as the only motion on entry.
        overridePendingTransition(0, 0)
        // Runs on each creation of the activity, so a recreated pop-in records another display.
        viewModel.onPopInDisplayed()
        binding = TutorialFirstBetPopInBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Kept hidden until the first layout pass, when it slides in.
        binding.tutoPopinLayout.visibility = View.INVISIBLE
        binding.tutoPopinDescription.setEmojiText(
            getString(R.string.tutorial_launcher_message1) + " " +
                getString(R.string.tutorial_launcher_message2, EmojiTag.SMILING_EMOJI_TAG.tag)
        )
        binding.tutoPopinBtnCancel.setOnClickListener {
            slideOutThen {
                viewModel.onPopInAnswered(false)
                finishWithoutAnimation()
            }
        }
        binding.tutoPopinBtnGo.setOnClickListener {
            slideOutThen {
                viewModel.onPopInAnswered(true)
                // Betting is opened from this activity before it finishes.
                navigator.openBetting(this)
                finishWithoutAnimation()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Added again on every start because onStop removes it.
        binding.tutoPopinLayout.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    override fun onStop() {
        // Reset because the animation is cleared below, so an interrupted slide cannot block the
        // next one.
        isAnimating = false
        binding.tutoPopinLayout.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        binding.tutoPopinLayout.clearAnimation()
        super.onStop()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Super is not called; the activity finishes only after the slide-out ends, and a press
        // during a slide is ignored.
        slideOutThen { finishWithoutAnimation() }
    }

    private fun translateLayout(fromY: Float, toY: Float, onEnd: (() -> Unit)? = null) {
        // Taps or back presses during a slide are dropped, not queued.
        if (isAnimating) {
            return
        }
        isAnimating = true

        val animation = TranslateAnimation(0f, 0f, fromY, toY)
        animation.duration = SLIDE_DURATION_MS
        // Keeps the layout at toY, so it stays hidden after sliding out.
        animation.fillAfter = true
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) = Unit

            override fun onAnimationRepeat(animation: Animation?) = Unit

            override fun onAnimationEnd(animation: Animation?) {
                // Once finishing, onEnd is skipped and isAnimating stays true, so nothing more
                // slides or runs after finish.
                if (!isFinishing) {
                    isAnimating = false
                    onEnd?.invoke()
                }
            }
        })
        binding.tutoPopinLayout.startAnimation(animation)
    }

    private fun slideOutThen(onEnd: () -> Unit) {
        // For a 600 px tall layout, the sheet moves from 0 to 600 px down, ending just below its
        // resting place.
        translateLayout(0f, binding.tutoPopinLayout.height.toFloat(), onEnd)
    }

    private fun finishWithoutAnimation() {
        finish()
        // Called after finish so the closing window gets no system animation either.
        overridePendingTransition(0, 0)
    }

    companion object {
        private const val SLIDE_DURATION_MS = 400L

        /**
         * With CLEAR_TOP and SINGLE_TOP, an instance already at the top of the task receives the
         * intent instead of a second pop-in being started.
         */
        fun createIntent(context: Context): Intent =
            Intent(context, TutorialFirstBetPopInActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
    }
}
