/*
 * Draws a horizontal row of numbered step markers with grey separator bars between them, and flags
 * each marker as selected or validated. Call setStepCount first to build the markers.
 * setCurrentStep then asks StepStates for the state of each marker by its zero-based index and
 * maps that state onto the view's selected and activated flags, which the inflated layout can
 * style.
 */
package com.jaldavex.androidsportmodule.features.register.stepper

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.modules.sport.ColorRes
import app.modules.sport.DimenIds
import app.modules.sport.LayoutIds

class RegisterStepView @JvmOverloads constructor(context: Context, attrs : AttributeSet? = null, defStyleAttr : Int = 0)
    : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Holds only the number views, not the separators, so list index 0 is the marker showing "1".
     */
    private val stepViews : MutableList<TextView> = mutableListOf()
    private val stepStates = StepStates()

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    private fun addStepNumber(step : Int) {
        val stepView =
            LayoutInflater.from(context).inflate(LayoutIds.register_step_number, this, false) as TextView
        stepView.text = step.toString()
        stepViews.add(stepView)
        addView(stepView)
    }

    fun setStepCount(count : Int) {
        // Both the list and the child views are cleared so that a repeated call rebuilds the row
        // instead of appending to it. For count 3 the children become 1, bar, 2, bar, 3; for count
        // 0 the row is left empty.
        stepViews.clear()
        this.removeAllViews()
        for (step in 0 until count) {

            // A separator goes between two consecutive step numbers
            if (step in 1..(count-1)) {
                addSeparator()
            }
            addStepNumber(step + 1)
        }
    }


    fun setCurrentStep(step : Int) {
        stepStates.setCurrent(step)
        stepViews.forEachIndexed {
            index, view ->
            val state = stepStates.stateOf(index)
            view.isSelected = state == StepStates.StepState.SELECTED
            view.isActivated = state == StepStates.StepState.VALIDATED

        }

    }


    private fun addSeparator() {
        val width = resources.getDimensionPixelSize(DimenIds.loginRegisterStepSeparatorWidth)
        val height = resources.getDimensionPixelSize(DimenIds.loginRegisterStepSeparatorHeight)
        val margin = resources.getDimensionPixelSize(DimenIds.loginRegisterStepSeparatorMargin)
        val params = LinearLayout.LayoutParams(width, height)
        params.setMarginStart(margin)
        params.setMarginEnd(margin)
        val view = View(context)
        view.setBackgroundColor(ContextCompat.getColor(view.context, ColorRes.grey))
        addView(view, params)
    }

}
