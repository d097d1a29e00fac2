/*
 * Serves as the base view for the register text fields. Its constructor inflates the shared
 * text-field layout into itself. It then exposes the inner EditText and its text, and builds an
 * animator for the underline guideline.
 */
package com.jaldavex.register.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import com.jaldavex.register.R
import kotlinx.android.synthetic.main.view_register_text_field.view.*

abstract class RegisterFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater
            .from(context)
            .inflate(R.layout.view_register_text_field, this, true)
    }

    fun getEditText(): EditText = text_field_edit_text

    fun getText(): String = text_field_edit_text.text.toString()

    // Each call returns a new animator that has not been started, so the caller must start it.
    // Over the resource duration it moves the underline guideline percent from 0 to 1, for example
    // to 0.5 halfway through.
    fun getUnderlineAnimator(): Animator = ValueAnimator.ofFloat(0F, 1F).apply {
        duration =
            context.resources
                .getInteger(R.integer.register_animation_duration)
                .toLong()

        addUpdateListener {
            text_field_underline_guideline.setGuidelinePercent(it.animatedValue as Float)
        }
    }
}
