/*
 * Inflates the stepper layout into this ConstraintLayout, then reads the XML attributes stepText,
 * currentStep and exitLeftAligned. The step text and progress bar are filled from those values.
 * Inflation has to come first, because applyAttributes looks up views from the inflated layout.
 * When exitLeftAligned is set, the exit text is moved to the layout's start edge.
 */
package com.jaldavex.androidsportmodule.features.tutorial.firstbet.stepper

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.jaldavex.androidsportmodule.R
import com.jaldavex.sdk.extension.consume

class TutorialFirstBetStepperView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var stepText: String? = null
    private var currentStep: Int = 0
    private var exitLeftAligned: Boolean = false

    init {
        // Passing attachToRoot as true makes the inflated views children of this view, so the
        // later requireViewById and findViewById calls can find them.
        LayoutInflater.from(context).inflate(R.layout.view_tutorial_first_bet_stepper, this, true)

        applyAttributes(attrs)

        requireViewById<TextView>(R.id.tutorial_stepper_step_text).text = stepText
        // For example, currentStep="3" in XML sets progress to 3. That value is measured against
        // the bar's maximum in the layout.
        requireViewById<ProgressBar>(R.id.tutorial_stepper_progress_bar).progress = currentStep
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        // When attrs is null, the defaults stay in place: no step text, step 0, and the exit text
        // keeps its layout position.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(
                attrs, R.styleable.TutorialFirstBetStepperView
            )
            typedArray.consume {
                stepText = it.getString(R.styleable.TutorialFirstBetStepperView_stepText)
                currentStep = it.getInt(R.styleable.TutorialFirstBetStepperView_currentStep, 0)
                exitLeftAligned =
                    it.getBoolean(R.styleable.TutorialFirstBetStepperView_exitLeftAligned, false)
            }
        }

        if (exitLeftAligned) {
            with(findViewById<ConstraintLayout>(R.id.tutorial_stepper_layout)) {
                ConstraintSet().apply {
                    // Copies the layout's current constraints, so the changes below affect only
                    // the exit text.
                    clone(this@with)
                    connect(
                        R.id.tutorial_stepper_exit_text,
                        ConstraintSet.START,
                        R.id.tutorial_stepper_layout,
                        ConstraintSet.START,
                        0
                    )
                    // With the end constraint removed, only the start connection with a zero
                    // margin positions the exit text horizontally.
                    clear(R.id.tutorial_stepper_exit_text, ConstraintSet.END)
                    applyTo(this@with)
                }
            }
        }
    }
}
