/*
 * Draws an icon button inside a ConstraintLayout, with all of its display state held in one
 * IconButtonViewState. The init block reads type, size, decoration and enabled from XML attributes
 * and passes them to setViewState. Every public setter copies the current state with one field
 * changed and passes it to the same method, and refresh then repaints background, padding, icon
 * and progress sizes and alpha. Size chooses padding, icon and progress dimensions and corner
 * radius. Type chooses the normal, pressed and selected background colours and the icon and
 * progress tints. The touch listener tracks the pressed state itself and calls onClick when the
 * finger is lifted inside the view.
 */
package com.jaldavex.tactics.buttons

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import e70.ColorResIds
import e70.Dimens
import e70.Styleable
import f70.IconButtonBinding

class IconButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot true. Because property initializers and init blocks run in
     * textual order, the binding exists before init calls setViewState, which reaches refresh.
     */
    private val binding = IconButtonBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Invoked only from the touch listener on ACTION_UP inside the view's bounds. The default does
     * nothing.
     */
    var onClick: () -> Unit = {}
    /**
     * Initial value only, since init replaces it with the state read from attributes before the
     * first refresh.
     */
    private var viewState = IconButtonViewState(IconButtonSpecs(0))

    /**
     * Lazy, so each dimension is read from resources on first use and then cached for later
     * refreshes.
     */
    private val spaceXxxsmall by lazy { resources.getDimensionPixelSize(Dimens.SPACE_XXXSMALL) }
    private val spaceXxsmall by lazy { resources.getDimensionPixelSize(Dimens.SPACE_XXSMALL) }
    private val spaceXsmall by lazy { resources.getDimensionPixelSize(Dimens.SPACE_XSMALL) }

    private val iconSizeXsmall by lazy { resources.getDimensionPixelSize(Dimens.ICON_SIZE_XSMALL) }
    private val iconSizeSmall by lazy { resources.getDimensionPixelSize(Dimens.ICON_SIZE_SMALL) }
    private val iconSizeMedium by lazy { resources.getDimensionPixelSize(Dimens.ICON_SIZE_MEDIUM) }
    private val iconSizeLarge by lazy { resources.getDimensionPixelSize(Dimens.ICON_SIZE_LARGE) }

    init {
        // defStyleRes is 0, so only the XML attributes, defStyleAttr and the theme supply values.
        // The finally block recycles the TypedArray even if reading an attribute throws.
        context.theme.obtainStyledAttributes(attrs, Styleable.ICON_BUTTON_VIEW, defStyleAttr, 0).also {
            try {
                // The XML integer is clamped to the valid ordinal range before indexing. For
                // example, 99 selects the last entry and -1 selects the first, so no
                // IndexOutOfBoundsException is thrown.
                val type =
                    IconButtonType.entries[it.getInt(Styleable.ICON_BUTTON_VIEW_TYPE, 0)
                        .coerceIn(0, IconButtonType.entries.lastIndex)]
                val size =
                    IconButtonSize.entries[it.getInt(Styleable.ICON_BUTTON_VIEW_SIZE, 0)
                        .coerceIn(0, IconButtonSize.entries.lastIndex)]
                // Resource id of the icon drawable. It is 0 when the attribute is absent, which
                // later shows no image.
                val decoration = it.getResourceId(Styleable.ICON_BUTTON_VIEW_DECORATION, 0)
                val isEnabled = it.getBoolean(Styleable.ICON_BUTTON_VIEW_ENABLED, true)
                setViewState(
                    IconButtonViewState(
                        specs = IconButtonSpecs(
                            decoration = decoration,
                            type = type,
                            size = size
                        ),
                        enabled = isEnabled
                    )
                )
            } finally {
                it.recycle()
            }
        }
        isClickable = true
        // Must follow the first setViewState, because the listener reads viewState on every event.
        setupTouchListener()
    }

    private fun createBackground(@ColorRes solidColor: Int, @DimenRes cornerRadius: Int) = GradientDrawable().apply {
        setColor(ColorStateList.valueOf(context.getColor(solidColor)))
        setCornerRadius(resources.getDimension(cornerRadius))
    }

    private fun setupTouchListener() {
        // Shared by all events of one gesture through the closure. It starts empty, and an empty
        // Rect contains no point, so MOVE or UP without a prior DOWN never counts as inside.
        var viewBounds = Rect()
        setOnTouchListener { view, event ->
            // Touches are only handled while the button is enabled and not loading
            if (viewState.enabled && !viewState.loading) {
                // Masking strips the pointer index bits, so multi-touch variants still match these
                // cases.
                when (event.action and MotionEvent.ACTION_MASK) {
                    MotionEvent.ACTION_DOWN -> {
                        // The bounds are in parent coordinates, and later events add view.left and
                        // view.top to convert local touch points to match. For example, with left
                        // 100 and right 200, x=50 maps to 150 (inside) and x=120 maps to 220
                        // (outside).
                        viewBounds = Rect(view.left, view.top, view.right, view.bottom)
                        isPressed = true
                        updateBackground()
                    }
                    // Leaving the bounds clears the pressed look, but returning does not restore
                    // it.
                    MotionEvent.ACTION_MOVE ->
                        if (!viewBounds.contains(
                                view.left + event.x.toInt(),
                                view.top + event.y.toInt()
                            )
                        ) {
                            isPressed = false
                            updateBackground()
                        }
                    // The click depends only on where the finger is lifted. A gesture that leaves
                    // and re-enters the bounds still clicks.
                    MotionEvent.ACTION_UP -> if (viewBounds.contains(
                            view.left + event.x.toInt(),
                            view.top + event.y.toInt()
                        )
                    ) {
                        isPressed = false
                        updateBackground()
                        // Called after the background is repainted to its unpressed colour.
                        onClick()
                    }
                    MotionEvent.ACTION_CANCEL -> {
                        isPressed = false
                        updateBackground()
                    }
                }
            }
            // Returning true consumes the event, so the view's default touch handling does not
            // run. Returning false while disabled or loading lets the event fall through.
            viewState.enabled && !viewState.loading
        }
    }

    private fun updatePadding() {
        // The when expressions over the enums are exhaustive, so adding a size or type fails
        // compilation until every mapping handles it.
        val padding = when (viewState.specs.size) {
            IconButtonSize.LARGE -> spaceXsmall
            IconButtonSize.MEDIUM, IconButtonSize.SMALL -> spaceXxsmall
            IconButtonSize.XSMALL -> spaceXxxsmall
        }
        binding.root.setPadding(padding, padding, padding, padding)
    }

    private fun updateIconSizes() {
        // The icon and the spinner are sized separately, and the spinner is always one step
        // smaller. For example, LARGE uses the large icon size with the medium spinner size.
        val imageSize = when (viewState.specs.size) {
            IconButtonSize.LARGE, IconButtonSize.MEDIUM -> iconSizeLarge
            IconButtonSize.SMALL -> iconSizeMedium
            IconButtonSize.XSMALL -> iconSizeSmall
        }

        val progressSize = when (viewState.specs.size) {
            IconButtonSize.LARGE -> iconSizeMedium
            IconButtonSize.MEDIUM -> iconSizeSmall
            IconButtonSize.SMALL, IconButtonSize.XSMALL -> iconSizeXsmall
        }


        // INVISIBLE rather than GONE keeps both views in the layout while they swap during
        // loading.
        binding.iconButtonImage.setVisibility(if (viewState.loading) INVISIBLE else VISIBLE)
        binding.progress.setVisibility(if (viewState.loading) VISIBLE else INVISIBLE)
        // A non-zero decoration is loaded with the current theme so themed attributes resolve. 0
        // clears the image.
        binding.iconButtonImage.setImageDrawable(if (viewState.specs.decoration != 0) ResourcesCompat.getDrawable(resources, viewState.specs.decoration, context.theme) else null)

        binding.progress.apply {
            // Reassigning the params calls setLayoutParams, which requests a new layout. Mutating
            // the object alone would not.
            val layoutParams = layoutParams
            layoutParams.width = progressSize
            layoutParams.height = progressSize
            this.layoutParams = layoutParams
        }

        binding.iconButtonImage.apply {
            val layoutParams = layoutParams
            layoutParams.width = imageSize
            layoutParams.height = imageSize
            this.layoutParams = layoutParams
        }
    }

    /**
     * Rebuilds every visual from viewState. It is called on each state change, including the one
     * made in init.
     */
    private fun refresh() {
        updateBackground()
        updatePadding()
        updateIconSizes()
        // A disabled button is drawn at 40% opacity. Loading does not change the alpha.
        alpha = if (viewState.enabled) 1.0f else 0.4f
    }

    private fun updateBackground() {
        // These are dimension resource ids, which createBackground resolves to pixels.
        val radius = when (viewState.specs.size) {
            IconButtonSize.LARGE,
            IconButtonSize.MEDIUM,
            IconButtonSize.SMALL -> Dimens.CORNER_RADIUS
            IconButtonSize.XSMALL -> Dimens.CORNER_RADIUS_XSMALL
        }

        // Several ghost types share one selected colour and differ only in their ALT variant.
        val selectedColor = when (viewState.specs.type) {
            IconButtonType.PRIMARY -> ColorResIds.PRIMARY_SELECTED
            IconButtonType.PRIMARY_ALT -> ColorResIds.PRIMARY_ALT_SELECTED
            IconButtonType.TERTIARY -> ColorResIds.TERTIARY_SELECTED
            IconButtonType.TERTIARY_ALT -> ColorResIds.TERTIARY_ALT_SELECTED
            IconButtonType.GHOST_PRIMARY -> ColorResIds.GHOST_PRIMARY_SELECTED
            IconButtonType.GHOST_PRIMARY_ALT -> ColorResIds.GHOST_ALT_SELECTED
            IconButtonType.GHOST_SECONDARY -> ColorResIds.GHOST_SELECTED
            IconButtonType.GHOST_SECONDARY_ALT -> ColorResIds.GHOST_ALT_SELECTED
            IconButtonType.GHOST_TERTIARY -> ColorResIds.GHOST_SELECTED
            IconButtonType.GHOST_TERTIARY_ALT -> ColorResIds.GHOST_ALT_SELECTED
            IconButtonType.GHOST_DEFAULT_ICON_ONLY -> ColorResIds.GHOST_SELECTED
            IconButtonType.GHOST_DEFAULT_ICON_ONLY_ALT -> ColorResIds.GHOST_ALT_SELECTED
        }

        val pressedColor = when (viewState.specs.type) {
            IconButtonType.PRIMARY -> ColorResIds.PRIMARY_PRESSED
            IconButtonType.PRIMARY_ALT -> ColorResIds.PRIMARY_ALT_PRESSED
            IconButtonType.TERTIARY -> ColorResIds.TERTIARY_PRESSED
            IconButtonType.TERTIARY_ALT -> ColorResIds.TERTIARY_ALT_PRESSED
            IconButtonType.GHOST_PRIMARY -> ColorResIds.GHOST_PRIMARY_PRESSED
            IconButtonType.GHOST_PRIMARY_ALT -> ColorResIds.GHOST_ALT_PRESSED
            IconButtonType.GHOST_SECONDARY -> ColorResIds.GHOST_PRESSED
            IconButtonType.GHOST_SECONDARY_ALT -> ColorResIds.GHOST_ALT_PRESSED
            IconButtonType.GHOST_TERTIARY -> ColorResIds.GHOST_PRESSED
            IconButtonType.GHOST_TERTIARY_ALT -> ColorResIds.GHOST_ALT_PRESSED
            IconButtonType.GHOST_DEFAULT_ICON_ONLY -> ColorResIds.GHOST_PRESSED
            IconButtonType.GHOST_DEFAULT_ICON_ONLY_ALT -> ColorResIds.GHOST_ALT_PRESSED
        }

        val backgroundColor = when (viewState.specs.type) {
            IconButtonType.PRIMARY -> ColorResIds.PRIMARY
            IconButtonType.PRIMARY_ALT -> ColorResIds.PRIMARY_ALT
            IconButtonType.TERTIARY -> ColorResIds.TERTIARY
            IconButtonType.TERTIARY_ALT -> ColorResIds.TERTIARY_ALT
            IconButtonType.GHOST_PRIMARY -> ColorResIds.GHOST
            IconButtonType.GHOST_PRIMARY_ALT -> ColorResIds.GHOST_ALT
            IconButtonType.GHOST_SECONDARY -> ColorResIds.GHOST
            IconButtonType.GHOST_SECONDARY_ALT -> ColorResIds.GHOST_ALT
            IconButtonType.GHOST_TERTIARY -> ColorResIds.GHOST
            IconButtonType.GHOST_TERTIARY_ALT -> ColorResIds.GHOST_ALT
            IconButtonType.GHOST_DEFAULT_ICON_ONLY -> ColorResIds.GHOST
            IconButtonType.GHOST_DEFAULT_ICON_ONLY_ALT -> ColorResIds.GHOST_ALT
        }

        val frontColor = when (viewState.specs.type) {
            IconButtonType.PRIMARY -> ColorResIds.ON_PRIMARY
            IconButtonType.PRIMARY_ALT -> ColorResIds.ON_PRIMARY_ALT
            IconButtonType.TERTIARY -> ColorResIds.ON_TERTIARY
            IconButtonType.TERTIARY_ALT -> ColorResIds.ON_PRIMARY
            IconButtonType.GHOST_PRIMARY -> ColorResIds.ON_PRIMARY_ALT
            IconButtonType.GHOST_PRIMARY_ALT -> ColorResIds.ON_PRIMARY
            IconButtonType.GHOST_SECONDARY -> ColorResIds.ON_TERTIARY
            IconButtonType.GHOST_SECONDARY_ALT -> ColorResIds.ON_PRIMARY
            IconButtonType.GHOST_TERTIARY -> ColorResIds.ON_GHOST_TERTIARY
            IconButtonType.GHOST_TERTIARY_ALT -> ColorResIds.ON_GHOST_TERTIARY_ALT
            IconButtonType.GHOST_DEFAULT_ICON_ONLY -> null
            IconButtonType.GHOST_DEFAULT_ICON_ONLY_ALT -> null
        }

        // Unlike frontColor this is never null, so the spinner is tinted even for icon-only ghost
        // types.
        val progressColor =
            when (viewState.specs.type) {
                IconButtonType.PRIMARY -> ColorResIds.ON_PRIMARY
                IconButtonType.PRIMARY_ALT -> ColorResIds.ON_PRIMARY_ALT
                IconButtonType.TERTIARY -> ColorResIds.ON_TERTIARY
                IconButtonType.TERTIARY_ALT -> ColorResIds.ON_PRIMARY
                IconButtonType.GHOST_PRIMARY -> ColorResIds.ON_PRIMARY_ALT
                IconButtonType.GHOST_PRIMARY_ALT -> ColorResIds.ON_PRIMARY
                IconButtonType.GHOST_SECONDARY -> ColorResIds.ON_TERTIARY
                IconButtonType.GHOST_SECONDARY_ALT -> ColorResIds.ON_PRIMARY
                IconButtonType.GHOST_TERTIARY -> ColorResIds.ON_GHOST_TERTIARY
                IconButtonType.GHOST_TERTIARY_ALT -> ColorResIds.ON_GHOST_TERTIARY_ALT
                IconButtonType.GHOST_DEFAULT_ICON_ONLY -> ColorResIds.ON_TERTIARY
                IconButtonType.GHOST_DEFAULT_ICON_ONLY_ALT -> ColorResIds.ON_PRIMARY
            }

        binding.root.background =
            when {
                // Selected wins over pressed, so a selected button shows no pressed feedback while
                // touched.
                viewState.selected -> createBackground(selectedColor, radius)
                // isPressed is the View flag that the touch listener sets before calling this
                // method.
                isPressed -> createBackground(pressedColor, radius)
                else -> createBackground(backgroundColor, radius)
            }
        // A null front colour clears the tint, which lets the icon-only ghost
        // types keep the drawable's own colours.
        binding.iconButtonImage.imageTintList = frontColor?.let {
            ColorStateList.valueOf(context.getColor(frontColor))
        }
        binding.progress.apply {
            indeterminateTintList = ColorStateList.valueOf(context.getColor(progressColor))
        }
    }

    /**
     * These getters read viewState, not the View's own flags.
     */
    fun getDecoration() = viewState.specs.decoration

    fun getType() = viewState.specs.type

    fun getLoading() = viewState.loading

    /**
     * Takes a drawable resource id. Passing 0 removes the icon.
     */
    fun setDecoration(icon: Int) {
        setViewState(viewState.copy(specs = viewState.specs.copy(decoration = icon)))
    }

    /**
     * Updates both the View flag and viewState. The touch listener consults only viewState.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        setViewState(viewState.copy(enabled = enabled))
    }

    /**
     * Loading hides the icon, shows the spinner and makes the touch listener ignore touches.
     */
    fun setLoading(loading: Boolean) {
        setViewState(viewState.copy(loading = loading))
    }

    override fun setOnClickListener(onClickListener: OnClickListener?) {
        // super is not called, so the listener is reached only through onClick from the touch
        // listener. A null listener turns clicks into no-ops.
        onClick = { onClickListener?.onClick(this) }
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // The selected flag feeds the background precedence in updateBackground.
        setViewState(viewState.copy(selected = selected))
    }

    fun setType(value: IconButtonType) {
        setViewState(viewState.copy(specs = viewState.specs.copy(type = value)))
    }

    /**
     * Replaces the whole state and repaints immediately. Every setter in this class goes through
     * here.
     */
    fun setViewState(viewState: IconButtonViewState) {
        this.viewState = viewState
        refresh()
    }
}
