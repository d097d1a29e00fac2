/*
 * Lays out a positive and a negative rounded button and forwards text, icon, click listener and
 * enabled state straight to the inflated child views. The layout is inflated in init, and every
 * property and method looks the buttons up by id afterwards, so none of them works before
 * inflation. bindMessage fills both labels from message data and then applies its width format,
 * which resizes the buttons and moves a vertical guideline through a ConstraintSet.
 */
package com.jaldavex.sdk.layout

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Guideline
import com.jaldavex.sdk.R
import com.jaldavex.sdk.layout.ButtonWidthFormat.FIFTY_FIFTY
import com.jaldavex.sdk.layout.ButtonWidthFormat.ONLY_NEGATIVE
import com.jaldavex.sdk.layout.ButtonWidthFormat.ONLY_POSITIVE
import com.jaldavex.sdk.message.AppMessageData
import com.jaldavex.sdk.widget.RoundedButton

class ActionLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    init {
        // Runs before the property initializers below, which assign backing fields directly and
        // never call the setters. Inflating with this as root makes the buttons children of this
        // layout, which requireViewById relies on; it throws if an id is missing.
        LayoutInflater.from(context).inflate(R.layout.layout_action, this)
    }

    /**
     * The null default is never pushed to the button; only assignments after construction reach it
     * through the setter.
     */
    var positiveTextStr: String? = null
        set(value) {
            field = value
            requireViewById<RoundedButton>(R.id.action_positive_button).setText(value)
        }

    var negativeTextStr: String? = null
        set(value) {
            field = value
            requireViewById<RoundedButton>(R.id.action_negative_button).setText(value)
        }

    var positiveIcon: Drawable? = null
        set(value) {
            field = value
            requireViewById<RoundedButton>(R.id.action_positive_button).drawable = value
        }

    var negativeIcon: Drawable? = null
        set(value) {
            field = value
            requireViewById<RoundedButton>(R.id.action_negative_button).drawable = value
        }

    var onPositiveClickListener: View.OnClickListener? = null
        set(value) {
            field = value
            requireViewById<RoundedButton>(R.id.action_positive_button).setOnClickListener(value)
        }

    var onNegativeClickListener: View.OnClickListener? = null
        set(value) {
            field = value
            requireViewById<RoundedButton>(R.id.action_negative_button).setOnClickListener(value)
        }

    /**
     * Has no backing field, so get and set both go to the negative button and always reflect its
     * current enabled state.
     */
    var negativeButtonEnabled: Boolean
        get() = requireViewById<RoundedButton>(R.id.action_negative_button).isEnabled
        set(value) {
            requireViewById<RoundedButton>(R.id.action_negative_button).isEnabled = value
        }

    var positiveButtonEnabled: Boolean
        get() = requireViewById<RoundedButton>(R.id.action_positive_button).isEnabled
        set(value) {
            requireViewById<RoundedButton>(R.id.action_positive_button).isEnabled = value
        }

    fun bindMessage(appMessage: AppMessageData) {
        // Only labels and width change here; icons, listeners and enabled state keep whatever was
        // set before.
        positiveTextStr = appMessage.positiveBtnText
        negativeTextStr = appMessage.negativeBtnText
        applyWidthFormat(appMessage.buttonsWidthFormat)
    }

    fun refreshNegativeButton() {
        // Delegates to the button's toggleLoading, so the result depends on the button's own
        // state, not on any flag kept here.
        requireViewById<RoundedButton>(R.id.action_negative_button).toggleLoading()
    }

    fun refreshPositiveButton() {
        requireViewById<RoundedButton>(R.id.action_positive_button).toggleLoading()
    }

    fun applyWidthFormat(widthFormat: ButtonWidthFormat) {
        when (widthFormat) {
            // Width 0 in a ConstraintLayout means match constraints, so the positive button takes
            // whatever its constraints allow while the negative one wraps its content with no end
            // margin.
            ONLY_NEGATIVE -> {
                requireViewById<RoundedButton>(R.id.action_positive_button).apply {
                    layoutParams.width = 0
                }

                requireViewById<RoundedButton>(R.id.action_negative_button).apply {
                    (layoutParams as ConstraintLayout.LayoutParams).width = LayoutParams.WRAP_CONTENT
                    (layoutParams as ConstraintLayout.LayoutParams).marginEnd = 0
                }
            }
            FIFTY_FIFTY -> {
                // Applied as marginEnd on the negative button and marginStart on the positive one;
                // with an 8px dimension and both buttons meeting at the guideline, the gap between
                // them is 16px.
                val margin =
                    resources.getDimensionPixelSize(R.dimen.actionLayoutHalfMiddleMargin)

                requireViewById<RoundedButton>(R.id.action_positive_button).apply {
                    (layoutParams as ConstraintLayout.LayoutParams).width = 0
                    (layoutParams as ConstraintLayout.LayoutParams).marginStart = margin
                }

                requireViewById<RoundedButton>(R.id.action_negative_button).apply {
                    (layoutParams as ConstraintLayout.LayoutParams).width = 0
                    (layoutParams as ConstraintLayout.LayoutParams).marginEnd = margin
                }
            }
            // Mirror of ONLY_NEGATIVE: the positive button wraps its content with no start margin
            // and the negative one matches constraints.
            ONLY_POSITIVE -> {
                requireViewById<RoundedButton>(R.id.action_positive_button).apply {
                    (layoutParams as ConstraintLayout.LayoutParams).width = LayoutParams.WRAP_CONTENT
                    (layoutParams as ConstraintLayout.LayoutParams).marginStart = 0
                }

                requireViewById<RoundedButton>(R.id.action_negative_button).apply {
                    layoutParams.width = 0
                }
            }
        }

        // The edits above only change layout params objects; clone copies each child's current
        // params, edits included, so applyTo writes them back with the new guideline position
        // instead of reverting them.
        ConstraintSet().apply {
            clone(this@ActionLayout)
            // The position comes from the format itself, so a percent of 0.5 would put the
            // guideline at mid-width.
            setGuidelinePercent(
                requireViewById<Guideline>(R.id.action_guideline_vertical).id,
                widthFormat.percent
            )
            applyTo(this@ActionLayout)
        }
    }
}
