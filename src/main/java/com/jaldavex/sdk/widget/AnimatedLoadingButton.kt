/*
 * Builds a padded frame holding a centered, non-clickable label and an indeterminate progress bar
 * that starts out invisible. The styled attributes are read before any child exists, because
 * paddingTextNoClipping decides whether the label is a NoClippingTextView or a plain TextView. The
 * same attrs and defStyleAttr are then passed to both children, so the button's XML text and
 * progress styling land on them. Text, icon and enabled state are forwarded to the label.
 */
package com.jaldavex.sdk.widget

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import app.design.core.R
import com.jaldavex.sdk.extension.font
import com.jaldavex.sdk.extension.use

class AnimatedLoadingButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Returns the [TextView] contained by this button.
     */
    val buttonLabel: TextView

    private var cornerRadius: Float = 0.toFloat()
    private var paddingTextNoClipping: Boolean = false

    private val progressBar: ProgressBar

    init {
        context.theme.obtainStyledAttributes(attrs, R.styleable.AnimatedLoadingButton, defStyleAttr, 0)
            .use { typedArray ->
                cornerRadius = typedArray.getDimension(R.styleable.AnimatedLoadingButton_originalCornerRadius, 0f)
                paddingTextNoClipping =
                    typedArray.getBoolean(R.styleable.AnimatedLoadingButton_paddingTextNoClipping, false)
            }
        // The frame gets the same padding on all four sides, and the label adds its own horizontal
        // padding and margins inside that.
        val padding = resources.getDimensionPixelSize(R.dimen.animatedLoadingButtonPadding)
        setPadding(padding, padding, padding, padding)

        buttonLabel = if (paddingTextNoClipping) {
            NoClippingTextView(context, attrs, defStyleAttr)
        } else {
            TextView(context, attrs, defStyleAttr)
        }
        with(buttonLabel) {
            // Generated ids keep the two children distinct without any XML ids.
            id = View.generateViewId()
            background = null
            textAlignment = View.TEXT_ALIGNMENT_CENTER
            gravity = Gravity.CENTER
            // With the label neither clickable nor focusable, touches and focus go to the frame.
            isClickable = false
            isFocusable = false
            // Apply the bold font when the label has no styled typeface
            val typeface = buttonLabel.typeface
            // A null typeface or a NORMAL one gets the bold font, while a label already bold or
            // italic from attrs keeps its typeface.
            if (typeface == null || typeface.style == Typeface.NORMAL) {
                // Skipped in the layout editor preview, so the font lookup only runs on a device.
                if (!isInEditMode) {
                    buttonLabel.typeface = buttonLabel.font(boldStyle)
                }
            }
            compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.compoundDrawablePading)
            val horizontalPadding = resources.getDimensionPixelSize(R.dimen.animatedLoadingButtonTextHorizontalPadding)
            // Only left and right are replaced, so top and bottom keep whatever the attrs gave the
            // label.
            setPadding(horizontalPadding, paddingTop, horizontalPadding, paddingBottom)
            // The label spans the full width minus the start and end margins, and wraps its text
            // height.
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.CENTER
                val marginHorizontal = resources.getDimensionPixelSize(R.dimen.animatedLoadingButtonTextHorizontalMargin)
                this.marginStart = marginHorizontal
                this.marginEnd = marginHorizontal
            }
        }

        progressBar = ProgressBar(context, attrs).apply {
            id = View.generateViewId()
            // INVISIBLE rather than GONE, so the bar is still measured and laid out and showing it
            // does not change the frame's size.
            visibility = View.INVISIBLE
            background = null
            // The spinner copies the label's text color once here, so later text color changes do
            // not reach it.
            indeterminateDrawable.setColorFilter(buttonLabel.currentTextColor, PorterDuff.Mode.SRC_IN)
        }

        addView(buttonLabel)
        // The progress bar is added after the label, so it draws on top of it.
        addView(progressBar)
    }

    //region Public API
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // The label is disabled too, so its state-dependent colors follow the button.
        buttonLabel.isEnabled = enabled
    }

    fun setLoading(loading: Boolean) {
        // Intentionally does nothing.
    }
    //endregion

    //region Helpers
    fun setIcon(drawable: Drawable?) {
        // The drawable goes to the left of the text at its intrinsic size, and null removes it.
        buttonLabel.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
    }

    fun setText(resId: Int) {
        buttonLabel.setText(resId)
    }

    fun setText(text: CharSequence?) {
        buttonLabel.text = text
    }

    private fun setAnimatedWidth(value: Int) {
        val layoutParams = layoutParams
        layoutParams.width = value
        setLayoutParams(layoutParams)
    }

    companion object {
        private val boldStyle = R.font.bold
    }
}
