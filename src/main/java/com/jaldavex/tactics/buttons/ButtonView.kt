/*
 * Shows a tappable button whose colours, padding, text style, icon, loading indicator and
 * countdown overlay all come from one ButtonViewState. Every change, whether from XML attributes,
 * a property setter, setEnabled or setSelected, goes through setViewState, which stores the new
 * state and calls updateAppearance to redraw colours, padding and content from it. A touch
 * listener stands in for the framework click path: it tracks the pressed state, redraws the
 * colours on each press change, and calls onClick when a press ends inside the button. Nothing
 * responds to touch while the state is disabled or loading.
 */
package com.jaldavex.tactics.buttons

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent.ACTION_CANCEL
import android.view.MotionEvent.ACTION_DOWN
import android.view.MotionEvent.ACTION_MASK
import android.view.MotionEvent.ACTION_MOVE
import android.view.MotionEvent.ACTION_UP
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.TextViewCompat
import databinding.ButtonBinding
import resources.ColorResIds
import resources.Dimens
import resources.Styleable
import resources.TagSizes

class ButtonView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned in init before the first setViewState call, because every apply method reads or
     * writes the inflated child views.
     */
    private val binding: ButtonBinding

    /**
     * Single source of truth for appearance; it is replaced whole, never changed in place, so each
     * update needs a copy followed by setViewState.
     */
    private var viewState = ButtonViewState()
    /**
     * The button's frame in parent coordinates, recorded on ACTION_DOWN and used by later UP and
     * MOVE events of the same gesture.
     */
    private var touchBounds = Rect()
    /**
     * Called only from the touch listener on a release inside the button; setOnClickListener also
     * writes to this field.
     */
    var onClick: () -> Unit = {}

    /**
     * These lazy pixel sizes are first read during init's setViewState, so each resource is looked
     * up once, on first use.
     */
    private val spaceSmall by lazy { resources.getDimensionPixelSize(Dimens.spaceSmall) }
    private val spaceXsmall by lazy { resources.getDimensionPixelSize(Dimens.spaceXsmall) }
    private val spaceXxsmall by lazy { resources.getDimensionPixelSize(Dimens.spaceXxsmall) }
    private val spaceMedium by lazy { resources.getDimensionPixelSize(Dimens.spaceMedium) }
    private val spaceLarge by lazy { resources.getDimensionPixelSize(Dimens.spaceLarge) }

    private val iconSizeXsmall by lazy { resources.getDimensionPixelSize(Dimens.iconSizeXsmall) }
    private val iconSizeSmall by lazy { resources.getDimensionPixelSize(Dimens.iconSizeSmall) }
    private val iconSizeMedium by lazy { resources.getDimensionPixelSize(Dimens.iconSizeMedium) }
    private val iconSizeLarge by lazy { resources.getDimensionPixelSize(Dimens.iconSizeLarge) }

    /**
     * Turns a stored attribute int into an enum constant of the receiver's type, clamping
     * out-of-range indexes instead of throwing; for a five-constant enum, 7 becomes index 4 and -1
     * becomes 0. The receiver value only fixes the type.
     */
    private inline fun <reified T : Enum<T>> T.safeValueOf(idx: Int): T =
        enumValues<T>()[idx.coerceIn(0, enumValues<T>().size - 1)]

    init {
        // Inflated with attachToRoot true, so the layout's views become children of this
        // ConstraintLayout.
        binding = ButtonBinding.inflate(LayoutInflater.from(context), this, true)

        // Reads this view's custom XML attributes, falling back to defStyleAttr's style; the
        // TypedArray must be recycled, which the finally block ensures even if building the state
        // throws.
        context.theme.obtainStyledAttributes(
            attrs, Styleable.buttonView, defStyleAttr, 0
        ).apply {
            try {
                // The text is left untouched when the attribute is absent.
                getText(Styleable.buttonViewText)?.let(binding.text::setText)

                // Builds the starting state from attributes; when an attribute is missing, type
                // and size fall back to index 0, and enabled and horizontal padding fall back to
                // true.
                setViewState(
                    ButtonViewState(
                        specs = ButtonSpecs(
                            type = ButtonType.PRIMARY.safeValueOf(getInt(Styleable.buttonViewType, 0)),
                            size = ButtonSize.LARGE.safeValueOf(getInt(Styleable.buttonViewSize, 0)),
                            decoration = getInt(Styleable.buttonViewDecorationType, 0).let { decorationType: Int ->
                                val drawableId = getResourceId(Styleable.buttonViewDecorationDrawable, 0)

                                // decoration type 1 shows the drawable, any other value the default decoration
                                when {
                                    // Reads the drawable id only for this branch; if the drawable
                                    // attribute is absent the id is 0.
                                    decorationType == 1 -> ButtonDecoration.Resource(
                                        drawableId
                                    )

                                    else -> ButtonDecoration.DefaultDecoration
                                }
                            },
                            hasHorizontalPadding = getBoolean(Styleable.buttonViewHorizontalPadding, true),
                        ),
                        enabled = getBoolean(Styleable.buttonViewEnabled, true),
                        countdown = countdown,
                    )
                )
            } finally {
                // Runs after setViewState, so the attributes are no longer needed once appearance
                // is applied.
                recycle()
            }
        }

        // clicks are handled by the touch listener, which checks enabled and loading state itself.
        isClickable = true
        // Attached last, after the initial state exists, since the listener reads viewState on
        // every event.
        attachTouchListener()
    }

    /**
     * Changes only the colour scheme type; every other field of the state is carried over by copy.
     */
    var type: ButtonType
        get() = viewState.specs.type
        set(value) {
            setViewState(
                viewState.copy(
                    specs = viewState.specs.copy(type = value)
                )
            )
        }

    /**
     * While true, the touch listener ignores events and applyVisibility swaps the text and icon
     * for the loading indicator.
     */
    var loading: Boolean
        get() = viewState.loading
        set(value) {
            setViewState(viewState.copy(loading = value))
        }

    var decoration: ButtonDecoration
        get() = viewState.specs.decoration
        set(value) {
            setViewState(viewState.copy(specs = viewState.specs.copy(decoration = value)))
        }

    /**
     * A null countdown, or one whose value is 0 or less, removes the overlay foreground.
     */
    var countdown: ButtonViewState.Countdown?
        get() = viewState.countdown
        set(value) {
            setViewState(viewState.copy(countdown = value))
        }

    /**
     * Calls super so the framework's enabled flag stays in step, and also mirrors it into
     * viewState, where it drives the 0.4 alpha and touch handling.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        setViewState(viewState.copy(enabled = enabled))
    }

    /**
     * The selected background takes priority over pressed and idle in applyBackground.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        setViewState(
            viewState.copy(selected = selected)
        )
    }

    /**
     * Public entry point for replacing the whole state; it always redraws everything, even when
     * the new state equals the old one.
     */
    fun setViewState(buttonViewState: ButtonViewState) {
        viewState = buttonViewState
        updateAppearance()
    }

    /**
     * Text changes skip setViewState because text content does not affect any other part of the
     * appearance.
     */
    fun setText(value: String) {
        binding.text.text = value
    }

    fun setText(text: CharSequence) {
        binding.text.text = text
    }

    /**
     * Returns a snapshot string of the child's current text, losing any span styling.
     */
    val text: String
        get() = binding.text.text.toString()

    /**
     * Each call builds a new drawable, so a view never shares its background instance with
     * another.
     */
    private fun createRoundedBackground(@ColorRes colorRes: Int): Drawable = GradientDrawable().apply {
        setColor(ColorStateList.valueOf(context.getColor(colorRes)))
        cornerRadius = resources.getDimension(Dimens.buttonCornerRadius)
    }

    private fun attachTouchListener() {
        // Resets the stored bounds so a MOVE or UP without a prior DOWN tests against an empty
        // Rect, which contains no point.
        touchBounds = Rect()

        setOnTouchListener { v, e ->
            if (viewState.enabled && !viewState.loading) {
                // Masking strips the pointer index bits so multi-touch variants still match the
                // plain action constants.
                val p = e.action and ACTION_MASK

                when (p) {
                    ACTION_DOWN -> {
                        // Stores the frame in parent coordinates; event x and y are relative to
                        // this view, so the UP and MOVE checks add left and top. Example: frame
                        // 100,50 to 300,98 and a touch at x 20, y 10 gives 120,60, which is
                        // inside.
                        touchBounds = Rect(v.left, v.top, v.right, v.bottom)
                        isPressed = true
                        applyColorScheme()
                    }
                    ACTION_UP -> {
                        if (touchBounds.contains(v.left + e.x.toInt(), v.top + e.y.toInt())) {
                            isPressed = false
                            applyColorScheme()
                            // Runs after the unpressed colours are applied, so the callback sees
                            // the idle look.
                            onClick.invoke()
                        }
                    }
                    ACTION_CANCEL -> {
                        isPressed = false
                        applyColorScheme()
                    }
                    ACTION_MOVE -> {
                        // Dragging outside clears the press look; the stored bounds stay the same,
                        // so an UP back inside still clicks.
                        if (!touchBounds.contains(v.left + e.x.toInt(), v.top + e.y.toInt())) {
                            isPressed = false
                            applyColorScheme()
                        }
                    }
                }
            }

            // Returning true consumes the event, so the view's own onTouchEvent is not called
            // while enabled and not loading.
            return@setOnTouchListener viewState.enabled && !viewState.loading
        }
    }

    /**
     * The listener is wrapped into onClick instead of being registered with the framework, so
     * clicks go only through the touch listener.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        onClick = { listener?.onClick(this) }
    }

    /**
     * All drawables arrive already built; this method only picks one of them from the selected
     * flag and the pressed state.
     */
    private fun applyBackground(
        selectedBackground: Drawable,
        pressedBackground: Drawable,
        @ColorRes textColor: Int,
        idleBackground: Drawable,
        countdownForeground: Drawable
    ) {
        binding.root.background = when {
            viewState.selected -> selectedBackground
            isPressed -> pressedBackground
            else -> idleBackground
        }

        // One colour tints the text, both side icons and the loading indicator, so all of them
        // change together with the type.
        ColorStateList.valueOf(context.getColor(textColor)).also { color ->
            binding.text.setTextColor(context.getColor(textColor))
            binding.leftDrawable.imageTintList = color
            binding.rightDrawable.imageTintList = color
            binding.loadingIndicator.indeterminateTintList = color
        }

        binding.root.foreground = when {
            // A countdown value of 0.5 shows the overlay, while 0 or a null countdown clears it.
            viewState.countdown?.let { it.value > 0f } == true -> countdownForeground
            else -> null
        }
    }

    /**
     * The small parameter is the text appearance style for the current size; the visibility step
     * comes before the icon step, but the two touch separate properties.
     */
    private fun applyContent(@StyleRes small: Int, decoWidth: Int, decoHeight: Int, marginRight: Int, decoration: ButtonDecoration) {
        TextViewCompat.setTextAppearance(binding.text, small)
        applyVisibility(decoration, viewState.loading)
        applyIcon(decoration, decoWidth, decoHeight, marginRight)
    }

    private fun applyIcon(decoration: ButtonDecoration, decoWidth: Int, decoHeight: Int, marginRight: Int) {
        when (decoration) {
            ButtonDecoration.DefaultDecoration -> {
                // With the default decoration only the loading indicator is sized, a square with
                // side decoWidth.
                binding.loadingIndicator.layoutParams = binding.loadingIndicator.layoutParams.apply {
                    width = decoWidth
                    height = decoWidth
                }
            }
            is ButtonDecoration.Resource, is ButtonDecoration.Icon -> {
                // Resource and Icon keep their drawable ids in different fields; one of the two
                // casts always matches because of the branch condition.
                val resId = (decoration as? ButtonDecoration.Resource)?.resId ?: (decoration as ButtonDecoration.Icon).iconRes
                layoutIcon(decoration, binding.leftDrawable, decoWidth, decoWidth, marginRight)
                binding.leftDrawable.setImageDrawable(ResourcesCompat.getDrawable(resources, resId, context.theme))
            }
        }
    }

    private fun layoutIcon(decoration: ButtonDecoration, view: View, decoWidth: Int, decoHeight: Int, marginRight: Int) {
        // The loading indicator gets the same square size in both decoration paths so it can
        // replace the icon while loading.
        binding.loadingIndicator.layoutParams = binding.loadingIndicator.layoutParams.apply {
            width = decoWidth
            height = decoWidth
        }

        view.layoutParams = view.layoutParams.apply {
            width = decoHeight
            height = decoHeight

            // Only Resource decorations get the right margin that separates the icon from the
            // text; Icon keeps its existing margins.
            if (decoration is ButtonDecoration.Resource) {
                (this as ViewGroup.MarginLayoutParams).run {
                    setMargins(
                        leftMargin,
                        topMargin,
                        marginRight,
                        bottomMargin
                    )
                }
            }
        }
    }

    /**
     * SMALL and XSMALL share one padding; MEDIUM and LARGE pad more horizontally than vertically.
     */
    private fun getSizePadding(size: ButtonSize) = when (size) {
        ButtonSize.SMALL, ButtonSize.XSMALL -> ButtonBoundSize(
            paddingLeft = spaceXsmall,
            paddingTop = spaceXsmall,
            paddingRight = spaceXsmall,
            paddingBottom = spaceXsmall,
        )
        ButtonSize.MEDIUM -> ButtonBoundSize(
            paddingLeft = spaceMedium,
            paddingTop = spaceXsmall,
            paddingRight = spaceMedium,
            paddingBottom = spaceXsmall,
        )
        ButtonSize.LARGE -> ButtonBoundSize(
            paddingLeft = spaceLarge,
            paddingTop = spaceSmall,
            paddingRight = spaceLarge,
            paddingBottom = spaceSmall,
        )
    }

    private fun applyVisibility(decoration: ButtonDecoration, loading: Boolean) {
        when (decoration) {
            ButtonDecoration.DefaultDecoration -> {
                when (loading) {
                    true -> {
                        // INVISIBLE keeps the text's measured space, so the button does not shrink
                        // while the indicator is showing.
                        binding.text.visibility = INVISIBLE
                        binding.loadingIndicator.visibility = VISIBLE
                    }
                    false -> {
                        binding.text.visibility = VISIBLE
                        binding.loadingIndicator.visibility = GONE
                    }
                }

                // The default decoration never shows either side drawable.
                binding.leftDrawable.visibility = GONE
                binding.rightDrawable.visibility = GONE
            }
            is ButtonDecoration.Resource, is ButtonDecoration.Icon -> {
                when (loading) {
                    true -> {
                        binding.leftDrawable.visibility = INVISIBLE
                        binding.text.visibility = INVISIBLE
                        binding.loadingIndicator.visibility = VISIBLE
                    }
                    false -> {
                        binding.leftDrawable.visibility = VISIBLE
                        binding.text.visibility = VISIBLE
                        binding.loadingIndicator.visibility = GONE
                    }
                }

                // The right drawable stays hidden in every branch of this method.
                binding.rightDrawable.visibility = GONE
            }
        }
    }

    private fun applyIconSize() {
        val decoration = viewState.specs.decoration

        // Picks the text style, the indicator size, the icon size and the icon margin for each
        // size; for LARGE, the indicator is medium and the icon is large.
        when (viewState.specs.size) {
            ButtonSize.LARGE -> {
                applyContent(
                    TagSizes.large,
                    iconSizeMedium,
                    iconSizeLarge,
                    spaceXsmall,
                    decoration,
                )
            }
            ButtonSize.MEDIUM -> {
                applyContent(
                    TagSizes.medium,
                    iconSizeSmall,
                    iconSizeLarge,
                    spaceXsmall,
                    decoration,
                )
            }
            // XSMALL gets the same content sizes as SMALL.
            ButtonSize.SMALL, ButtonSize.XSMALL -> {
                applyContent(
                    TagSizes.small,
                    iconSizeXsmall,
                    iconSizeMedium,
                    spaceXxsmall,
                    decoration,
                )
            }
        }
    }

    private fun applyPadding() {
        val padding = getSizePadding(viewState.specs.size)
        val horizontalOffset = viewState.specs.hasHorizontalPadding

        // When hasHorizontalPadding is false, the left and right padding drop to 0 while the
        // vertical padding for the size is kept.
        binding.root.setPadding(
            if (horizontalOffset) padding.paddingLeft else 0,
            padding.paddingTop,
            if (horizontalOffset) padding.paddingRight else 0,
            padding.paddingBottom
        )
    }

    /**
     * Rebuilds the colours, padding, text style, visibility and icon on every state change; alpha
     * is set last and dims the whole view to 0.4 when disabled.
     */
    private fun updateAppearance() {
        applyColorScheme()
        applyPadding()

        applyIconSize()

        alpha = if (viewState.enabled) 1f else 0.4f
    }

    /**
     * Builds fresh drawables for all four slots on each call, including every press change from
     * the touch listener; some types reuse another type's content colour or use the alternate or
     * transparent overlay.
     */
    private fun applyColorScheme() {
        when (viewState.specs.type) {
            ButtonType.PRIMARY -> {
                applyBackground(
                    selectedBackground = createRoundedBackground(ColorResIds.primarySelected),
                    pressedBackground = createRoundedBackground(ColorResIds.primaryPressed),
                    textColor = ColorResIds.primaryContent,
                    idleBackground = createRoundedBackground(ColorResIds.primaryIdle),
                    countdownForeground = createRoundedBackground(ColorResIds.countdownOverlay),
                )
            }
            ButtonType.PRIMARY_ALT -> {
                applyBackground(
                    selectedBackground = createRoundedBackground(ColorResIds.primaryAltSelected),
                    pressedBackground = createRoundedBackground(ColorResIds.primaryAltPressed),
                    textColor = ColorResIds.primaryAltContent,
                    idleBackground = createRoundedBackground(ColorResIds.primaryAltIdle),
                    countdownForeground = createRoundedBackground(ColorResIds.countdownOverlay),
                )
            }
            ButtonType.SECONDARY -> {
                applyBackground(
                    selectedBackground = createRoundedBackground(ColorResIds.secondarySelected),
                    pressedBackground = createRoundedBackground(ColorResIds.secondaryPressed),
                    textColor = ColorResIds.secondaryContent,
                    idleBackground = createRoundedBackground(ColorResIds.secondaryIdle),
                    countdownForeground = createRoundedBackground(ColorResIds.countdownOverlayAlt),
                )
            }
            ButtonType.SECONDARY_ALT -> {
                applyBackground(
                    selectedBackground = createRoundedBackground(ColorResIds.secondaryAltSelected),
                    pressedBackground = createRoundedBackground(ColorResIds.secondaryAltPressed),
                    textColor = ColorResIds.secondaryAltContent,
                    idleBackground = createRoundedBackground(ColorResIds.secondaryAltIdle),
                    countdownForeground = createRoundedBackground(ColorResIds.countdownOverlay),
                )
            }
            ButtonType.TERTIARY -> {
                applyBackground(
                    selectedBackground = createRoundedBackground(ColorResIds.tertiarySelected),
                    pressedBackground = createRoundedBackground(ColorResIds.tertiaryPressed),
                    textColor = ColorResIds.tertiaryContent,
                    idleBackground = createRoundedBackground(ColorResIds.tertiaryIdle),
                    countdownForeground = createRoundedBackground(ColorResIds.countdownOverlay),
                )
            }
            ButtonType.TERTIARY_ALT -> {
                applyBackground(
                    selectedBackground = createRoundedBackground(ColorResIds.tertiaryAltSelected),
                    pressedBackground = createRoundedBackground(ColorResIds.tertiaryAltPressed),
                    textColor = ColorResIds.primaryContent,
                    idleBackground = createRoundedBackground(ColorResIds.tertiaryAltIdle),
                    countdownForeground = createRoundedBackground(ColorResIds.countdownOverlayAlt),
                )
            }
            ButtonType.GHOST -> {
                applyBackground(
                    selectedBackground = createRoundedBackground(ColorResIds.ghostSelected),
                    pressedBackground = createRoundedBackground(ColorResIds.ghostPressed),
                    textColor = ColorResIds.primaryAltContent,
                    idleBackground = createRoundedBackground(ColorResIds.ghostIdle),
                    countdownForeground = createRoundedBackground(android.R.color.transparent),
                )
            }
            ButtonType.GHOST_ALT -> {
                applyBackground(
                    selectedBackground = createRoundedBackground(ColorResIds.ghostAltSelected),
                    pressedBackground = createRoundedBackground(ColorResIds.ghostAltPressed),
                    textColor = ColorResIds.ghostAltContent,
                    idleBackground = createRoundedBackground(ColorResIds.ghostAltIdle),
                    countdownForeground = createRoundedBackground(android.R.color.transparent),
                )
            }
            ButtonType.CASHOUT -> {
                applyBackground(
                    selectedBackground = createRoundedBackground(ColorResIds.cashoutSelected),
                    pressedBackground = createRoundedBackground(ColorResIds.cashoutPressed),
                    textColor = ColorResIds.primaryContent,
                    idleBackground = createRoundedBackground(ColorResIds.cashoutIdle),
                    countdownForeground = createRoundedBackground(ColorResIds.countdownOverlay),
                )
            }
            ButtonType.CASHOUT_ALT -> {
                applyBackground(
                    selectedBackground = createRoundedBackground(ColorResIds.cashoutAltSelected),
                    pressedBackground = createRoundedBackground(ColorResIds.cashoutAltPressed),
                    textColor = ColorResIds.cashoutAltContent,
                    idleBackground = createRoundedBackground(ColorResIds.cashoutAltIdle),
                    countdownForeground = createRoundedBackground(ColorResIds.countdownOverlayAlt),
                )
            }
        }
    }
}

/** Padding of the button's root for one size, in pixels. */
private data class ButtonBoundSize(
    val paddingLeft: Int,
    val paddingTop: Int,
    val paddingRight: Int,
    val paddingBottom: Int,
)
