/*
 * Shows the registration success screen and animates it when the fragment enters. onCreateAnimator
 * starts a sequence made of a value animator used only as a timer, followed by an inflated scale
 * animation on the success text. When the timer ends, moveAcknowledgeButton plays two Lottie
 * animations and re-anchors the acknowledge button to the container bottom with an auto
 * transition. The presenter is created in onCreate from the shared view model, and acknowledge
 * clicks are forwarded to it from onResume.
 */
package com.jaldavex.register.ui.outro

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.airbnb.lottie.LottieAnimationView
import com.jaldavex.register.AnimatorRes
import com.jaldavex.register.LayoutRes
import com.jaldavex.register.RegisterIds
import com.jaldavex.register.RegisterIntegers
import com.jaldavex.register.base.RegisterOutroBaseFragment
import com.jaldavex.register.injection.RegisterInjector
import com.jaldavex.register.model.RegisterViewModel
import com.jaldavex.register.ui.outro.provider.RegisterOutroFactory
import com.jaldavex.sdk.extension.track
import com.jaldavex.sdk.widget.RoundedButton
import com.jakewharton.rxbinding2.view.RxView
import javax.inject.Inject

/**
 * The state type is Unit, so this screen has no state to render.
 */
class RegisterOutroFragment : RegisterOutroBaseFragment<Unit, RegisterViewModel>() {

    @Inject
    lateinit var registerOutroViewModelProvider: RegisterOutroFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RegisterInjector.from(this).inject(this)
        // Injection must come first, because the factory used here is set by that inject call.
        presenter = registerOutroViewModelProvider.create(getViewModel())
    }

    /**
     * The animation set is started here but not returned. On enter and on exit, the value returned
     * is whatever the base class gives for this transition.
     */
    override fun onCreateAnimator(transit: Int, enter: Boolean, nextAnim: Int): Animator? {
        return if (enter) {
            // Timer that moves the acknowledge button once it ends
            val scaleAnimator =
                ValueAnimator.ofInt(0, 1).apply {
                    // The animated values 0 and 1 are never read. Only the duration matters, since
                    // it sets how long the delay lasts before the button moves.
                    duration = resources.getInteger(RegisterIntegers.register_animation_duration).toLong()
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator?) {
                            // The view may already be gone when the timer ends.
                            // moveAcknowledgeButton calls requireView, which would throw without
                            // this check.
                            if (view != null) moveAcknowledgeButton()
                        }
                    })
                }

            // Text animation
            val textViewAnimator: Animator = AnimatorInflater.loadAnimator(
                context,
                AnimatorRes.register_scale_animator
            ).apply {
                // requireView means the fragment's view must already exist when the enter animator
                // is created.
                setTarget(requireView().findViewById<TextView>(RegisterIds.register_outro_success_textview))
            }

            // Sequentially play animations
            val animatorSet = AnimatorSet()
            // The text animation starts only after the timer has finished, at about the same
            // moment its end listener moves the button.
            animatorSet.playSequentially(listOf(scaleAnimator, textViewAnimator))
            animatorSet.start()
            super.onCreateAnimator(transit, enter, nextAnim)
        } else {
            super.onCreateAnimator(transit, enter, nextAnim)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(LayoutRes.fragment_register_outro, container, false)
    }

    /**
     * Left empty on purpose: a Unit state carries nothing to draw.
     */
    override fun renderState(state: Unit) {
    }

    override fun onResume() {
        super.onResume()
        // Clicks are delivered on the computation scheduler. They are dropped if the presenter is
        // not a RegisterOutroPresenter.
        RxView.clicks(requireView().findViewById<RoundedButton>(RegisterIds.register_outro_acknowledge_button))
            .compose(bindToLifecycle())
            .observeOn(io.reactivex.schedulers.Schedulers.computation())
            .subscribe {
                (presenter as? RegisterOutroPresenter)?.acknowledgeClicks?.accept(it)
            }
            .track()
    }

    /**
     * Runs only from the timer's end listener, once the view has been checked to be non-null.
     */
    private fun moveAcknowledgeButton() {
        requireView().findViewById<LottieAnimationView>(RegisterIds.register_outro_ok_animation).playAnimation()

        // Show the flames animation and play it
        requireView().findViewById<LottieAnimationView>(RegisterIds.register_outro_flames_animation).apply {
            // The flames view is set to full opacity before it plays, so the animation can be
            // seen.
            alpha = 1f
            playAnimation()
        }

        // Anchor the acknowledge button to the bottom of the container and animate the change
        val transitionButton = AutoTransition()
            .apply {
                // The transition uses its own duration resource, separate from the timer's.
                duration = resources.getInteger(RegisterIntegers.register_scale_animation_duration).toLong()
            }
        val constraintLayout: ConstraintLayout = requireView().findViewById(RegisterIds.register_outro_content_container)
        val constraintSet = ConstraintSet()
        constraintSet.apply {
            // Cloning copies the current constraints, so only the acknowledge button's anchors
            // change when the set is applied.
            clone(constraintLayout)
            // The top constraint has to be removed. If it stayed alongside the new bottom
            // constraint, the button would sit between the two instead of at the bottom.
            clear(
                RegisterIds.register_outro_acknowledge_button,
                ConstraintSet.TOP
            )
            connect(RegisterIds.register_outro_acknowledge_button, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            applyTo(constraintLayout)
        }

        TransitionManager.beginDelayedTransition(
            requireView().findViewById<ConstraintLayout>(RegisterIds.register_outro_content_container),
            transitionButton
        )
    }
}
