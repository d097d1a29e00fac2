/*
 * Builds a rounded-corner button as a ConstraintLayout that inflates a layout holding a label
 * TextView and a ProgressBar, then styles both from a ButtonType. Assigning type drives all
 * styling: its setter rebuilds the background StateListDrawable, sets the label's padding, min
 * width, text size and colors, and re-tints any icon, all from per-type resource ids. XML
 * attributes are read once in init, and the corner radius override must be stored before type is
 * assigned. For four of the types, loading swaps the label for the spinner and blocks clicks until
 * hideLoading restores them.
 */
package com.jaldavex.sdk.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ProgressBar
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import app.sdk.core.R
import com.jaldavex.sdk.extension.hide
import com.jaldavex.sdk.extension.setSize
import com.jaldavex.sdk.extension.show
import com.jaldavex.sdk.extension.toInvisible
import com.jaldavex.sdk.extension.use

open class RoundedButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Optional override read from the rounded_button_radius attribute and assigned only during
     * init; while it is null, applyType uses each type's own radius dimen.
     */
    private var cornerRadiusRes: Int? = null
    /**
     * True only between a showLoading call that took effect and the next hideLoading; showLoading
     * leaves it false for types outside its list.
     */
    private var loading: Boolean = false

    /**
     * The setter runs on every assignment, even of the same value, and restyles everything. The
     * PRIMARY initializer does not run the setter, so nothing is styled until init assigns type.
     */
    var type: ButtonType = ButtonType.PRIMARY
        set(value) {
            field = value

            // applyType runs first; updateIcon then re-tints and resizes the current icon for the
            // new type, and does nothing while icon is null.
            applyType()
            updateIcon()
        }

    private var icon: Drawable? = null
    /**
     * Public view of icon. Assigning null clears all of the label's compound drawables, and
     * assigning a drawable routes it through updateIcon.
     */
    var drawable: Drawable?
        get() = icon
        set(value) {
            icon = value

            if (icon != null) {
                updateIcon()
            } else {
                requireViewById<TextView>(R.id.rounded_button_text).setCompoundDrawables(null, null, null, null)
            }
        }

    init {
        // attachToRoot true adds the inflated children directly under this layout, so the
        // requireViewById lookups below resolve against them.
        LayoutInflater.from(context).inflate(R.layout.view_rounded_button, this, true)

        context.theme.obtainStyledAttributes(attrs, R.styleable.RoundedButton, defStyleAttr, 0).use { arr ->
            requireViewById<TextView>(R.id.rounded_button_text).text = arr.getText(R.styleable.RoundedButton_android_text)
            // The gap between icon and text is set only here and is not changed when the type
            // changes.
            requireViewById<TextView>(R.id.rounded_button_text).compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.roundedButtonIconPadding)

            // getResourceId returns 0 when the attribute is absent, which keeps cornerRadiusRes
            // null.
            arr.getResourceId(R.styleable.RoundedButton_rounded_button_radius, 0).also { radiusRes ->
                if (radiusRes != 0) {
                    cornerRadiusRes = radiusRes
                }
            }

            // Must come after the radius is stored, because the setter's applyType reads
            // cornerRadiusRes. The current type's ordinal is the fallback, so an absent attribute
            // gives fromValue of PRIMARY's ordinal.
            type = ButtonType.fromValue(arr.getInt(R.styleable.RoundedButton_rounded_button_type, type.ordinal))

            // Set after type so that updateIcon picks up the final type's tint and size.
            arr.getDrawable(R.styleable.RoundedButton_rounded_button_icon)?.also {
                drawable = it
            }
        }
    }

    /**
     * An exhaustive when over ButtonType; each branch pairs a background spec with a label spec.
     * Example: SECONDARY gives a magma outline of roundedButtonStrokeWidth, a magmaHighlighted
     * fill while pressed, a magmaAlpha50 outline when disabled, a minimum width and FontMedium
     * text.
     */
    private fun applyType() {
        when (type) {
            ButtonType.PRIMARY -> {
                applyBackground(
                    solid = true,
                    defaultColorRes = R.color.magma,
                    pressedColorRes = R.color.magmaHighlighted,
                    disabledColorRes = R.color.magmaAlpha50,
                    radiusRes = cornerRadiusRes ?: R.dimen.roundedButtonPrimaryCornerRadius
                )
                applyLabelStyle(
                    hasMinWidth = true,
                    startPaddingRes = R.dimen.roundedButtonPrimaryHorizontalPadding,
                    endPaddingRes = R.dimen.roundedButtonPrimaryHorizontalPadding,
                    textSizeRes = R.dimen.FontMedium
                )
            }
            ButtonType.PRIMARY_ALTERNATIVE -> {
                applyBackground(
                    solid = true,
                    defaultColorRes = R.color.white,
                    pressedColorRes = R.color.blueLight,
                    disabledColorRes = R.color.whiteAlpha50,
                    radiusRes = cornerRadiusRes ?: R.dimen.roundedButtonPrimaryCornerRadius
                )
                applyLabelStyle(
                    hasMinWidth = true,
                    startPaddingRes = R.dimen.roundedButtonPrimaryHorizontalPadding,
                    endPaddingRes = R.dimen.roundedButtonPrimaryHorizontalPadding,
                    textSizeRes = R.dimen.FontMedium
                )
            }
            ButtonType.SECONDARY -> {
                applyBackground(
                    solid = false,
                    defaultColorRes = R.color.magma,
                    pressedColorRes = R.color.magmaHighlighted,
                    disabledColorRes = R.color.magmaAlpha50,
                    radiusRes = cornerRadiusRes ?: R.dimen.roundedButtonPrimaryCornerRadius,
                    strokeWidthRes = R.dimen.roundedButtonStrokeWidth
                )
                applyLabelStyle(
                    hasMinWidth = true,
                    startPaddingRes = R.dimen.roundedButtonPrimaryHorizontalPadding,
                    endPaddingRes = R.dimen.roundedButtonPrimaryHorizontalPadding,
                    textSizeRes = R.dimen.FontMedium
                )
            }
            ButtonType.SECONDARY_ALTERNATIVE -> {
                applyBackground(
                    solid = false,
                    defaultColorRes = R.color.white,
                    pressedColorRes = R.color.blueLight,
                    disabledColorRes = R.color.whiteAlpha50,
                    radiusRes = cornerRadiusRes ?: R.dimen.roundedButtonPrimaryCornerRadius,
                    strokeWidthRes = R.dimen.roundedButtonStrokeWidth
                )
                applyLabelStyle(
                    hasMinWidth = true,
                    startPaddingRes = R.dimen.roundedButtonPrimaryHorizontalPadding,
                    endPaddingRes = R.dimen.roundedButtonPrimaryHorizontalPadding,
                    textSizeRes = R.dimen.FontMedium
                )
            }
            // TERTIARY is the only type that passes strokePressed, so its pressed state stays an
            // outline instead of a fill.
            ButtonType.TERTIARY -> {
                applyBackground(
                    solid = false,
                    defaultColorRes = R.color.black,
                    pressedColorRes = R.color.magmaHighlighted,
                    disabledColorRes = R.color.blackAlpha50,
                    radiusRes = cornerRadiusRes ?: R.dimen.roundedButtonTertiaryCornerRadius,
                    strokeWidthRes = R.dimen.roundedButtonStrokeWidth,
                    strokePressed = true
                )
                applyLabelStyle(
                    hasMinWidth = false,
                    startPaddingRes = R.dimen.roundedButtonTertiaryLeftPadding,
                    endPaddingRes = R.dimen.roundedButtonTertiaryRightPadding,
                    textSizeRes = R.dimen.FontSmall
                )
            }
            ButtonType.TERTIARY_ALTERNATIVE -> {
                applyBackground(
                    solid = false,
                    defaultColorRes = R.color.white,
                    pressedColorRes = R.color.blueLight,
                    disabledColorRes = R.color.whiteAlpha50,
                    radiusRes = cornerRadiusRes ?: R.dimen.roundedButtonTertiaryCornerRadius,
                    strokeWidthRes = R.dimen.roundedButtonStrokeWidth
                )
                applyLabelStyle(
                    hasMinWidth = false,
                    startPaddingRes = R.dimen.roundedButtonTertiaryLeftPadding,
                    endPaddingRes = R.dimen.roundedButtonTertiaryRightPadding,
                    textSizeRes = R.dimen.FontSmall
                )
            }
            // CASHOUT and CASHOUT_SECONDARY pass no disabled color, so applyBackground adds no
            // disabled entry and a disabled button keeps its normal background.
            ButtonType.CASHOUT -> {
                applyBackground(
                    solid = true,
                    defaultColorRes = R.color.blueCashout,
                    pressedColorRes = R.color.blueCashoutHighlighted,
                    radiusRes = cornerRadiusRes ?: R.dimen.roundedButtonTertiaryCornerRadius
                )
                applyLabelStyle(
                    hasMinWidth = false,
                    startPaddingRes = R.dimen.roundedButtonPrimaryHorizontalPadding,
                    endPaddingRes = R.dimen.roundedButtonPrimaryHorizontalPadding,
                    textSizeRes = R.dimen.FontSmall
                )
            }
            ButtonType.CASHOUT_SECONDARY -> {
                applyBackground(
                    solid = false,
                    defaultColorRes = R.color.blueCashout,
                    pressedColorRes = R.color.blueCashoutHighlighted,
                    radiusRes = cornerRadiusRes ?: R.dimen.roundedButtonTertiaryCornerRadius,
                    strokeWidthRes = R.dimen.roundedButtonStrokeWidth
                )
                applyLabelStyle(
                    hasMinWidth = false,
                    startPaddingRes = R.dimen.roundedButtonPrimaryHorizontalPadding,
                    endPaddingRes = R.dimen.roundedButtonPrimaryHorizontalPadding,
                    textSizeRes = R.dimen.FontSmall
                )
            }
            // LIVE uses whiteAlpha20 for its disabled background, while contentColorStateList
            // gives its disabled text whiteAlpha60.
            ButtonType.LIVE -> {
                applyBackground(
                    solid = true,
                    defaultColorRes = R.color.white,
                    pressedColorRes = R.color.blueLight,
                    disabledColorRes = R.color.whiteAlpha20,
                    radiusRes = cornerRadiusRes ?: R.dimen.roundedButtonLiveCornerRadius
                )
                applyLabelStyle(
                    hasMinWidth = false,
                    startPaddingRes = R.dimen.roundedButtonLiveHorizontalPadding,
                    endPaddingRes = R.dimen.roundedButtonLiveHorizontalPadding,
                    textSizeRes = R.dimen.FontTiny
                )
            }
            ButtonType.HEADER_PRIMARY -> {
                applyBackground(
                    solid = true,
                    defaultColorRes = R.color.white,
                    pressedColorRes = R.color.blueLight,
                    disabledColorRes = R.color.whiteAlpha50,
                    radiusRes = cornerRadiusRes ?: R.dimen.roundedButtonHeaderCornerRadius
                )
                applyLabelStyle(
                    hasMinWidth = false,
                    startPaddingRes = R.dimen.roundedButtonLiveHorizontalPadding,
                    endPaddingRes = R.dimen.roundedButtonLiveHorizontalPadding,
                    textSizeRes = R.dimen.FontSmall
                )
            }
            ButtonType.HEADER_SECONDARY -> {
                applyBackground(
                    solid = false,
                    defaultColorRes = R.color.white,
                    pressedColorRes = R.color.blueLight,
                    disabledColorRes = R.color.whiteAlpha50,
                    radiusRes = cornerRadiusRes ?: R.dimen.roundedButtonHeaderCornerRadius,
                    strokeWidthRes = R.dimen.roundedButtonHeaderStrokeWidth
                )
                applyLabelStyle(
                    hasMinWidth = false,
                    startPaddingRes = R.dimen.roundedButtonLiveHorizontalPadding,
                    endPaddingRes = R.dimen.roundedButtonLiveHorizontalPadding,
                    textSizeRes = R.dimen.FontSmall
                )
            }
        }
    }

    /**
     * Builds a StateListDrawable and sets it as this view's background. A StateListDrawable uses
     * the first state set that matches, so entries are added disabled first, then pressed, then
     * the empty set that matches anything; adding the empty set earlier would hide the entries
     * after it.
     */
    private fun applyBackground(
        solid: Boolean,
        @ColorRes defaultColorRes: Int,
        @ColorRes pressedColorRes: Int,
        @ColorRes disabledColorRes: Int? = null,
        @DimenRes radiusRes: Int,
        @DimenRes strokeWidthRes: Int? = null,
        strokePressed: Boolean = false
    ) {
        StateListDrawable().apply {
            // The pixel size is rounded to an integer before it becomes the float corner radius.
            val radius = resources.getDimensionPixelSize(radiusRes).toFloat()

            // Solid types add no explicit pressed entry: the ripple in the catch-all entry draws
            // the pressed color over the default fill.
            if (solid) {
                if (disabledColorRes != null) {
                    addState(
                        intArrayOf(-android.R.attr.state_enabled),
                        createGradientDrawable(
                            radius,
                            ColorStateList.valueOf(ContextCompat.getColor(context, disabledColorRes))
                        )
                    )
                }

                addState(
                    intArrayOf(),
                    createRippleDrawable(
                        radius,
                        ColorStateList.valueOf(ContextCompat.getColor(context, pressedColorRes)),
                        ColorStateList.valueOf(ContextCompat.getColor(context, defaultColorRes))
                    )
                )
            } else {
                // Falls back to a 2px stroke when no stroke width resource is given
                val strokeWidth = strokeWidthRes
                    ?.let(resources::getDimensionPixelSize)
                    ?: 2

                // For outline types, the disabled entry keeps the same stroke width and changes
                // only the color.
                if (disabledColorRes != null) {
                    addState(
                        intArrayOf(-android.R.attr.state_enabled),
                        createStrokedDrawable(
                            radius,
                            ColorStateList.valueOf(ContextCompat.getColor(context, disabledColorRes)),
                            strokeWidth
                        )
                    )
                }

                // Built once and shared by whichever pressed entry is added below.
                val pressedColor = ColorStateList.valueOf(ContextCompat.getColor(context, pressedColorRes))
                // With strokePressed, the pressed look stays an outline in the pressed color;
                // every other outline type fills the whole shape with the pressed color while
                // pressed.
                if (strokePressed) {
                    addState(
                        intArrayOf(android.R.attr.state_pressed),
                        createStrokedDrawable(
                            radius,
                            pressedColor,
                            strokeWidth
                        )
                    )
                } else {
                    addState(
                        intArrayOf(android.R.attr.state_pressed),
                        createGradientDrawable(
                            radius,
                            pressedColor
                        )
                    )
                }

                addState(
                    intArrayOf(),
                    createStrokedDrawable(
                        radius,
                        ColorStateList.valueOf(ContextCompat.getColor(context, defaultColorRes)),
                        strokeWidth
                    )
                )
            }
        }.also(::setBackground)
    }

    /**
     * Applies the per-type text metrics and colors to the label. Vertical padding is forced to 0,
     * and hasMinWidth false resets minWidth to 0 so a previous type's minimum does not carry over.
     */
    private fun applyLabelStyle(
        hasMinWidth: Boolean,
        @DimenRes startPaddingRes: Int,
        @DimenRes endPaddingRes: Int,
        @DimenRes textSizeRes: Int
    ) {
        val startPadding = resources.getDimensionPixelSize(startPaddingRes)
        val endPadding = resources.getDimensionPixelSize(endPaddingRes)
        requireViewById<TextView>(R.id.rounded_button_text).setPadding(startPadding, 0, endPadding, 0)
        requireViewById<TextView>(R.id.rounded_button_text).minWidth = if (hasMinWidth) resources.getDimensionPixelSize(R.dimen.roundedButtonMinWidth) else 0
        // COMPLEX_UNIT_PX with getDimension passes a size that is already in pixels, so the text
        // is not scaled a second time.
        requireViewById<TextView>(R.id.rounded_button_text).setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(textSizeRes))

        // The progress bar gets a single color, the list's wildcard color: for example white for
        // PRIMARY, or blueCashout for CASHOUT_SECONDARY.
        contentColorStateList.also { colorStateList ->
            requireViewById<TextView>(R.id.rounded_button_text).setTextColor(contentColorStateList)
            requireViewById<ProgressBar>(R.id.rounded_button_progress)?.indeterminateTintList = ColorStateList.valueOf(colorStateList.defaultColor)
        }
    }

    /**
     * Tints the icon with the same state list as the text, sizes it square from iconSize, and
     * places it at the left of the label. Subclasses may override it; it is called from the type
     * and drawable setters.
     */
    protected open fun updateIcon() {
        icon?.also { drawable ->
            drawable.setTintList(contentColorStateList)

            // iconSize holds a dimen resource id, which is converted to pixels here.
            val size = resources.getDimensionPixelSize(iconSize)
            drawable.setSize(size, size)
            requireViewById<TextView>(R.id.rounded_button_text).setCompoundDrawables(drawable, null, null, null)
            requireViewById<TextView>(R.id.rounded_button_text).gravity = Gravity.CENTER_VERTICAL
        }
    }

    fun isLoading(): Boolean {
        return loading
    }

    /**
     * Only the four PRIMARY and SECONDARY variants support loading; for any other type the call is
     * ignored and loading stays false. The inner guard makes repeated calls harmless.
     */
    fun showLoading() {
        when (type) {
            ButtonType.PRIMARY_ALTERNATIVE,
            ButtonType.PRIMARY,
            ButtonType.SECONDARY,
            ButtonType.SECONDARY_ALTERNATIVE -> {
                if (!loading) {
                    loading = true
                    requireViewById<TextView>(R.id.rounded_button_text).toInvisible()
                    requireViewById<ProgressBar>(R.id.rounded_button_progress).show()
                    // Clicks are blocked while the spinner shows, but the view stays enabled, so
                    // its enabled-state colors do not change.
                    isClickable = false
                }
            }
            else -> Unit
        }
    }

    fun hideLoading() {
        // The guard makes repeated calls harmless, and isClickable is only forced back to true when
        // a loading state is actually being left, whatever the type is now.
        if (loading) {
            loading = false
            requireViewById<TextView>(R.id.rounded_button_text).show()
            requireViewById<ProgressBar>(R.id.rounded_button_progress).hide()
            isClickable = true
        }
    }

    /**
     * For types that showLoading ignores, calling this while not loading does nothing.
     */
    fun toggleLoading() {
        if (loading) {
            hideLoading()
        } else {
            showLoading()
        }
    }

    /**
     * Gives direct access to the inner label; padding, text size, min width and color set through
     * it are overwritten the next time type is assigned.
     */
    val buttonLabel: TextView
        get() = requireViewById(R.id.rounded_button_text)

    /**
     * Rebuilt from the current type on each read. Example: SECONDARY yields magmaAlpha50 when
     * disabled, white when pressed and magma otherwise, matching a magma outline that fills with
     * magmaHighlighted on press.
     */
    protected val contentColorStateList: ColorStateList
        get() = when (type) {
            ButtonType.PRIMARY -> createColorStateList(
                ContextCompat.getColor(context, R.color.whiteAlpha50),
                null,
                ContextCompat.getColor(context, R.color.white)
            )
            ButtonType.PRIMARY_ALTERNATIVE,
            ButtonType.HEADER_PRIMARY -> createColorStateList(
                ContextCompat.getColor(context, R.color.magmaAlpha50),
                null,
                ContextCompat.getColor(context, R.color.magma)
            )
            ButtonType.SECONDARY -> createColorStateList(
                ContextCompat.getColor(context, R.color.magmaAlpha50),
                ContextCompat.getColor(context, R.color.white),
                ContextCompat.getColor(context, R.color.magma)
            )
            ButtonType.SECONDARY_ALTERNATIVE,
            ButtonType.HEADER_SECONDARY,
            ButtonType.TERTIARY_ALTERNATIVE -> createColorStateList(
                ContextCompat.getColor(context, R.color.whiteAlpha50),
                ContextCompat.getColor(context, R.color.magma),
                ContextCompat.getColor(context, R.color.white)
            )
            ButtonType.TERTIARY -> createColorStateList(
                ContextCompat.getColor(context, R.color.blackAlpha50),
                ContextCompat.getColor(context, R.color.magmaHighlighted),
                ContextCompat.getColor(context, R.color.black)
            )
            // A one-entry list, so the content is white in every state.
            ButtonType.CASHOUT -> createColorStateList(
                null,
                null,
                ContextCompat.getColor(context, R.color.white)
            )
            ButtonType.CASHOUT_SECONDARY -> createColorStateList(
                null,
                ContextCompat.getColor(context, R.color.white),
                ContextCompat.getColor(context, R.color.blueCashout)
            )
            ButtonType.LIVE -> createColorStateList(
                ContextCompat.getColor(context, R.color.whiteAlpha60),
                null,
                ContextCompat.getColor(context, R.color.magma)
            )
        }

    /**
     * Returns a dimen resource id, not pixels; LIVE, both HEADER types and both CASHOUT types
     * share the cashout icon size.
     */
    protected val iconSize: Int
        get() = when (type) {
            ButtonType.PRIMARY,
            ButtonType.PRIMARY_ALTERNATIVE,
            ButtonType.SECONDARY,
            ButtonType.SECONDARY_ALTERNATIVE -> R.dimen.roundedButtonPrimaryIconSize
            ButtonType.TERTIARY,
            ButtonType.TERTIARY_ALTERNATIVE -> R.dimen.roundedButtonTertiaryIconSize
            ButtonType.CASHOUT,
            ButtonType.CASHOUT_SECONDARY,
            ButtonType.LIVE,
            ButtonType.HEADER_PRIMARY,
            ButtonType.HEADER_SECONDARY -> R.dimen.roundedButtonCashoutIconSize
        }

    /**
     * The label is enabled together with the container so that its own drawable state carries
     * state_enabled, which the text and icon color lists select on.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        requireViewById<TextView>(R.id.rounded_button_text).isEnabled = enabled
    }

    /**
     * Takes a dimen resource id, not a pixel value, and applies it to both sides with vertical
     * padding 0; the next type assignment replaces it with the type's own padding.
     */
    fun setPaddingHorizontal(padding: Int) {
        val size = resources.getDimensionPixelSize(padding)
        requireViewById<TextView>(R.id.rounded_button_text).setPadding(size, 0, size, 0)
    }

    /**
     * Both setText overloads change only the label text; the spinner and the loading state are
     * left as they are.
     */
    fun setText(@StringRes textRes: Int) {
        requireViewById<TextView>(R.id.rounded_button_text).setText(textRes)
    }

    fun setText(text: CharSequence?) {
        requireViewById<TextView>(R.id.rounded_button_text).text = text
    }

    companion object {
        /**
         * Builds a ColorStateList whose entries are tried in order (disabled, pressed, then the
         * empty wildcard last), because the first matching entry wins. A null color drops its
         * entry; if both are null, the list holds one color for every state.
         */
        private fun createColorStateList(
            @ColorInt disabledColor: Int? = null,
            @ColorInt pressedColor: Int? = null,
            @ColorInt defaultColor: Int
        ): ColorStateList {
            val states = mutableListOf<IntArray>()
            val colors = mutableListOf<Int>()

            if (disabledColor != null) {
                states.add(intArrayOf(-android.R.attr.state_enabled))
                colors.add(disabledColor)
            }

            if (pressedColor != null) {
                states.add(intArrayOf(android.R.attr.state_pressed))
                colors.add(pressedColor)
            }

            states.add(intArrayOf())
            colors.add(defaultColor)

            return ColorStateList(
                states.toTypedArray(),
                colors.toIntArray()
            )
        }

        /**
         * The same GradientDrawable serves as both content and mask, so the ripple is clipped to
         * the rounded shape and the fill shows beneath it.
         */
        private fun createRippleDrawable(
            radius: Float,
            rippleColor: ColorStateList,
            fillColor: ColorStateList
        ): RippleDrawable {
            val gradient = GradientDrawable().apply {
                cornerRadius = radius
                color = fillColor
            }

            return RippleDrawable(rippleColor, gradient, gradient)
        }

        /**
         * A filled rounded shape with no stroke, used for solid disabled states and for filled
         * pressed states.
         */
        private fun createGradientDrawable(radius: Float, color: ColorStateList): GradientDrawable {
            return GradientDrawable().apply {
                cornerRadius = radius
                setColor(color)
            }
        }

        /**
         * Sets only a stroke of the given pixel width and color, with no fill color, which gives
         * an outline.
         */
        private fun createStrokedDrawable(radius: Float, color: ColorStateList, width: Int): GradientDrawable {
            return GradientDrawable().apply {
                cornerRadius = radius
                setStroke(width, color)
            }
        }
    }
}
