/*
 * A chronometer-style badge: a text view whose background is reshaped into a rounded pill, with an
 * optional icon overlapping its start edge. Init inflates the child views, makes the text
 * background mutable, and reads the size and padding attributes into fields once. applyMode then
 * uses those fields and the text view's measured height to size the text, pad it and set the
 * background's color and corners. Because that height exists only after layout, the work runs at
 * once when the text is already laid out, and otherwise in a one-shot layout listener. Each call
 * drops any listener still waiting from an earlier call.
 */
package com.jaldavex.androidsportmodule.core.ui.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.jaldavex.sdk.extension.hide
import androidx.core.content.res.use
import com.jaldavex.sdk.extension.show
import app.sport.resources.R
import kotlinx.android.synthetic.main.view_soft_landing_chrono.view.*

class SoftLandingChronoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    // Only this setter updates the field. applyMode writes its initialText straight to the text
    // view, so after that call this property may not match what is shown.
    var text: CharSequence = ""
        set(value) {
            field = value
            soft_landing_chrono_text.text = value
        }

    private var textSize = 0f
    private var iconOffset: Int = 0
    // Holds the deferred listener of the last applyMode call so a newer call can remove it before
    // it fires and overrides the newer mode.
    private var pendingLayoutListener: View.OnLayoutChangeListener? = null

    private var textPadding: Int = 0
    private var textPaddingLeft: Int = 0

    init {
        // The layout is attached to this view, so the text and icon become direct children, which
        // ConstraintSet.clone(this) and setMargin by id rely on.
        LayoutInflater.from(context).inflate(R.layout.view_soft_landing_chrono, this, true)
        // Mutating gives this instance its own drawable state, so the color and corner changes in
        // applyMode do not reach other views using the same background resource.
        soft_landing_chrono_text.background?.mutate()
        val attributes =
            context.obtainStyledAttributes(attrs, R.styleable.SoftLandingChronoView)
        // use runs the applier and then recycles the TypedArray.
        attributes.use(AttributesApplier(context))
    }

    // A function object so it can be handed to use, which supplies the TypedArray.
    private inner class AttributesApplier(private val context: Context) :
        (TypedArray) -> Unit {
        override fun invoke(typedArray: TypedArray) = applyAttributes(typedArray)

        private fun applyAttributes(array: TypedArray) {
            // getDimension returns pixels, so the size is applied as COMPLEX_UNIT_PX below rather
            // than scaled again as sp.
            textSize = array.getDimension(
                R.styleable.SoftLandingChronoView_softLandingChronoTextSize,
                context.resources.getDimension(R.dimen.FontLarge)
            )
            soft_landing_chrono_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)

            val iconHeight =
                resources.getDimensionPixelSize(R.dimen.chronoRemainingDefaultIconHeight)

            val inflatedIconHeight =
                array.getDimensionPixelSize(
                    R.styleable.SoftLandingChronoView_softLandingChronoIconHeight,
                    iconHeight
                )
            // Only the height is overridden here; the width is derived below from the drawable's
            // aspect ratio.
            soft_landing_chrono_icon.let {
                val lp = it.layoutParams

                lp.height = inflatedIconHeight
                it.layoutParams = lp

                // Icon width scaled to the new height, keeping the drawable's aspect ratio
                val iconWidth =
                    inflatedIconHeight * (it.drawable.intrinsicWidth.toFloat() / it.drawable.intrinsicHeight)
                // Half the scaled icon width. For a 48x32 drawable shown 60 px high, the width is
                // 90 and the offset is 45. SHOW_ICON uses this both as the text's start margin and
                // inside its left padding.
                iconOffset = (iconWidth / 2).toInt()
            }

            val defaultTextPadding =
                resources.getDimensionPixelSize(R.dimen.chronoRemainingTextPadding)

            textPadding = array.getDimensionPixelSize(
                R.styleable.SoftLandingChronoView_softLandingChronoTextPadding,
                defaultTextPadding
            )

            // Falls back to the same default as textPadding. Only SHOW_ICON reads it.
            textPaddingLeft = array.getDimensionPixelSize(
                R.styleable.SoftLandingChronoView_softLandingChronoTextPaddingLeft,
                defaultTextPadding
            )
        }
    }

    // Resizes and restyles the text for the given mode and sets initialText. The width is measured
    // from initialText, so later text should be no wider once digits are normalised.
    fun applyMode(mode: ChronoIconMode, initialText: CharSequence) {
        // A listener still waiting from an earlier call would otherwise fire later and overwrite
        // this mode's sizing.
        pendingLayoutListener?.let { soft_landing_chrono_text.removeOnLayoutChangeListener(it) }
        pendingLayoutListener = null
        when (mode) {
            ChronoIconMode.HIDE_ICON -> {
                soft_landing_chrono_icon.hide()

                // With no icon, the text starts flush at the start edge.
                ConstraintSet().let {
                    it.clone(this)
                    it.setMargin(
                        R.id.soft_landing_chrono_text,
                        ConstraintSet.START,
                        0
                    )

                    it.applyTo(this)
                }

                // measuredHeight is trusted only after a finished layout pass with no layout
                // request pending, otherwise it may be zero or stale.
                if (ViewCompat.isLaidOut(soft_landing_chrono_text) && !soft_landing_chrono_text.isLayoutRequested) {
                    // Circle the text
                    val radius = soft_landing_chrono_text.measuredHeight / 2f +
                            textPadding

                    val minWidth = radius

                    val ip = soft_landing_chrono_text.layoutParams

                    // text + left + right padding + circle radius on both sides
                    ip.width =
                        (digitRegex.replace(initialText, "0")
                            .let { soft_landing_chrono_text.paint.measureText(it) }
                            .toInt() +
                                textPadding * 2) +
                                radius.toInt() * 2

                    soft_landing_chrono_text.layoutParams = ip
                    // The horizontal padding, 8 + 28 = 36 per side in the example, keeps the text
                    // clear of the rounded ends.
                    soft_landing_chrono_text.setPadding(
                        textPadding + radius.toInt(),
                        textPadding,
                        textPadding + radius.toInt(),
                        textPadding
                    )

                    (soft_landing_chrono_text.background as? GradientDrawable)?.apply {
                        setColor(ContextCompat.getColor(context, R.color.white))
                        // A single radius on all corners gives a symmetric pill.
                        cornerRadius = minWidth
                    }

                    soft_landing_chrono_text.text = initialText

                    // This flags the view for a fresh measure on the next pass. The layoutParams
                    // assignment above already requests layout.
                    forceLayout()
                } else {
                    // Same sizing as the branch above, deferred until the text view has a real
                    // measured height.
                    soft_landing_chrono_text.addOnLayoutChangeListener(object :
                        View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            view: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int
                        ) {
                            // Removed first so the layout caused by changing layoutParams inside
                            // does not run this again.
                            view.removeOnLayoutChangeListener(this)

                            // Circle the text
                            val radius = soft_landing_chrono_text.measuredHeight / 2f +
                                    textPadding

                            val minWidth = radius

                            val ip = soft_landing_chrono_text.layoutParams

                            ip.width =
                                // text + padding
                                (digitRegex.replace(initialText, "0")
                                    .let { soft_landing_chrono_text.paint.measureText(it) }
                                    .toInt() +
                                        textPadding * 2) +
                                        // circle radius on both sides
                                        radius.toInt() * 2

                            soft_landing_chrono_text.layoutParams = ip
                            soft_landing_chrono_text.setPadding(
                                textPadding + radius.toInt(),
                                textPadding,
                                textPadding + radius.toInt(),
                                textPadding
                            )

                            (soft_landing_chrono_text.background as? GradientDrawable)?.apply {
                                setColor(ContextCompat.getColor(context, R.color.white))
                                cornerRadius = minWidth
                            }

                            soft_landing_chrono_text.text = initialText

                            forceLayout()
                        }
                    }.also { pendingLayoutListener = it }
                    )
                }
            }
            // The text starts at the icon's horizontal middle, so the icon overlaps its left half.
            ChronoIconMode.SHOW_ICON -> {
                ConstraintSet().let {
                    it.clone(this)
                    it.setMargin(
                        R.id.soft_landing_chrono_text,
                        ConstraintSet.START,
                        iconOffset
                    )
                    it.applyTo(this)
                }

                if (ViewCompat.isLaidOut(soft_landing_chrono_text) && !soft_landing_chrono_text.isLayoutRequested) {
                    // Circle the text
                    val radius = (soft_landing_chrono_text.measuredHeight / 2f +
                            textPadding)

                    val minWidth = radius

                    val ip = soft_landing_chrono_text.layoutParams

                    // Only the right end gets the radius, because the left end sits under the
                    // icon. With iconOffset 45, textPaddingLeft 8, textPadding 8, radius 28 and
                    // text 60, the width is 45 + 8 + 8 + 28 + 60 = 149.
                    ip.width =
                        // icon + padding + circle radius + padding + text
                        iconOffset + textPaddingLeft + textPadding + radius.toInt() +
                                    // text + padding
                                    digitRegex.replace(initialText, "0")
                                        .let { soft_landing_chrono_text.paint.measureText(it) }
                                        .toInt()

                    soft_landing_chrono_text.layoutParams = ip
                    // The left padding pushes the text past the half of the icon that overlaps it.
                    soft_landing_chrono_text.setPadding(
                        iconOffset + textPaddingLeft,
                        textPadding,
                        textPadding + radius.toInt(),
                        textPadding
                    )

                    (soft_landing_chrono_text.background as? GradientDrawable?)?.apply {
                        setColor(ContextCompat.getColor(context, R.color.black))
                        // GradientDrawable takes x and y radii for the top-left, top-right,
                        // bottom-right and bottom-left corners. Here the left corners stay square
                        // behind the icon and the right corners are rounded.
                        cornerRadii = floatArrayOf(
                            0f,
                            0f,
                            minWidth,
                            minWidth,
                            minWidth,
                            minWidth,
                            0f,
                            0f
                        )
                    }

                    soft_landing_chrono_text.text = initialText

                    // The icon is shown only after the text has its new size and background.
                    soft_landing_chrono_icon.show()

                    forceLayout()
                } else {
                    soft_landing_chrono_text.addOnLayoutChangeListener(object :
                        View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            view: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int
                        ) {
                            // One-shot, for the same reason as the HIDE_ICON listener.
                            view.removeOnLayoutChangeListener(this)

                            // The target text
                            val calculateLength =
                                digitRegex.replace(initialText, "0")
                                    .let { soft_landing_chrono_text.paint.measureText(it) }
                                    .toInt()

                            // Circle the text
                            val radius = (soft_landing_chrono_text.measuredHeight / 2f +
                                    textPadding)

                            val minWidth = radius

                            val ip = soft_landing_chrono_text.layoutParams

                            ip.width =
                                // icon + padding + circle radius + padding + text
                                iconOffset + textPaddingLeft + textPadding + radius.toInt() +
                                        // text + padding
                                        calculateLength

                            soft_landing_chrono_text.layoutParams = ip
                            soft_landing_chrono_text.setPadding(
                                iconOffset + textPaddingLeft,
                                textPadding,
                                textPadding + radius.toInt(),
                                textPadding
                            )

                            (soft_landing_chrono_text.background as? GradientDrawable?)?.apply {
                                setColor(ContextCompat.getColor(context, R.color.black))
                                cornerRadii = floatArrayOf(
                                    0f,
                                    0f,
                                    minWidth,
                                    minWidth,
                                    minWidth,
                                    minWidth,
                                    0f,
                                    0f
                                )
                            }

                            soft_landing_chrono_text.text = initialText

                            soft_landing_chrono_icon.show()

                            forceLayout()
                        }
                    }.also { pendingLayoutListener = it }
                    )
                }
            }
        }
    }

    // One shared regex matching any single digit.
    companion object {
        // Digits are replaced with "0" before measuring so the width does not jump as the text changes
        private val digitRegex = Regex("\\d")
    }
}
