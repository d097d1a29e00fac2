/*
 * Renders a tag chip: a label with an optional icon on a rounded, filled background, styled from a
 * TagSpecs that carries a variant, a size and a decoration. When the view is inflated, the init
 * block reads the label, type, size and drawable attributes, builds a TagSpecs and passes it to
 * setTagSpecs, which code can also call later to restyle the tag. setTagSpecs picks the colour
 * resources for the variant and passes them to createIcon and createBackground, along with the
 * values from the size helpers. applyTagStyle then writes those results to the label, the two icon
 * views, the background and the padding. Each call replaces the previous style completely but
 * leaves the label text as it is.
 */
package com.jaldavex.tactics.tags

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.TextViewCompat
import databinding.TagViewBinding
import res.ColorResIds
import res.Dimens
import res.Styleable
import res.TagSizes

/**
 * The JvmOverloads constructors let the view be created from code or inflated from XML, where
 * attrs and defStyleAttr feed the styled-attribute lookup in init.
 */
public class TagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    /**
     * Horizontal padding on both sides for every size, read once on first use by applyTagStyle.
     */
    private val spaceXxsmall by lazy {
        resources.getDimensionPixelSize(Dimens.spaceXxsmall)
    }

    /**
     * Vertical padding for every size except LARGE; see getPaddingForSize.
     */
    private val spaceXxxsmall by lazy {
        resources.getDimensionPixelSize(Dimens.spaceXxxsmall)
    }

    /**
     * Inflated with this view as parent. It is declared above init because Kotlin runs
     * initializers in source order, and init and setTagSpecs read binding; moving it below init
     * would leave it unset there.
     */
    private val binding: TagViewBinding = TagViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Exposes the inflated label so callers can change its text. setTagSpecs restyles the label
     * but never touches its text.
     */
    public val label: TextView by lazy { binding.label }

    init {
        TagSpecs()
        // Layout attributes are resolved against the theme and defStyleAttr. No default style
        // resource is given, so an attribute missing from XML and the theme falls back to the
        // default passed to each getter below.
        val typedArray = context.theme.obtainStyledAttributes(attrs, Styleable.TagView, defStyleAttr, 0)
        val tagSpecs = try {
            val labelText = typedArray.getText(Styleable.TagView_label)
            // getText returns null when the attribute is absent, and in that case the label keeps
            // the text from the inflated layout. When it is present, styled text is kept as a
            // CharSequence.
            if (labelText != null) binding.label.text = labelText

            // The XML integer is used as an index into TagVariant.entries, so reordering the enum
            // changes which variant an existing layout value selects. The value is clamped to
            // the valid entry indexes before indexing.
            val tagVariant = TagVariant.entries[
                    typedArray.getInt(Styleable.TagView_type, 0).coerceIn(0, TagVariant.entries.lastIndex)
            ]
            // Clamping to 0..3 keeps the index within the four TagSize entries covered by
            // getHeightForSize. For example, an XML value of 7 selects index 3 and -1 selects
            // index 0. As with the type, the value is positional, so reordering TagSize changes
            // which size a layout gets.
            val tagSize = TagSize.entries[
                    typedArray.getInt(Styleable.TagView_size, 0).coerceIn(0..3)
            ]
            // The default of 0 is returned when no drawable attribute is set.
            val drawableResId = typedArray.getResourceId(Styleable.TagView_drawable, 0)

            TagSpecs(tagVariant, tagSize, decoration = when {
                // Any id that is not positive, including the missing-attribute default, means no
                // icon. Only a positive id becomes a DrawableStart decoration.
                drawableResId <= 0 -> TagDecoration.NoDecoration
                else -> TagDecoration.DrawableStart(drawableResId)
            })
        } finally {
            // The TypedArray is recycled in finally, so it is released even if reading an
            // attribute throws.
            typedArray.recycle()
        }
        // Styling runs after the attributes are released. A tag with no attributes gets the
        // variants at index 0 of both enums and no icon.
        setTagSpecs(tagSpecs)
    }

    /**
     * Builds the rounded fill behind the tag from a single colour resource and the shared
     * corner-radius dimension.
     */
    private fun createBackground(
        @ColorRes colorResId: Int,
    ): Drawable {
        // A new GradientDrawable is made on each call, so restyling one tag never changes another
        // tag's background.
        return GradientDrawable().apply {
            color = ColorStateList.valueOf(context.getColor(colorResId))
            cornerRadius = resources.getDimension(Dimens.tagCornerRadius)
        }
    }

    /**
     * Returns the icon for a decoration, tinted with the given colour, or null when there is
     * nothing to show.
     */
    private fun createIcon(tagDecoration: TagDecoration, @ColorRes iconColorResId: Int): Drawable? {
        return when (tagDecoration) {
            // A null result makes applyTagStyle hide both icon views.
            TagDecoration.NoDecoration -> null
            is TagDecoration.DrawableStart -> ResourcesCompat.getDrawable(
                resources,
                tagDecoration.drawableRes,
                context.theme
            )?.apply {
                // The tint is applied only when the drawable loaded. If getDrawable yields null,
                // the safe call skips tinting and the tag is drawn without an icon.
                setTint(context.getColor(iconColorResId))
            }
        }
    }

    /**
     * Maps each size to its TagSizes value. Every branch of setTagSpecs passes this result to
     * applyTagStyle as the label's text appearance resource.
     */
    private fun getHeightForSize(size: TagSize): Int {
        return when (size) {
            TagSize.XSMALL -> TagSizes.xsmall
            TagSize.SMALL -> TagSizes.small
            TagSize.LARGE -> TagSizes.large
            TagSize.XLARGE -> TagSizes.xlarge
        }
    }

    /**
     * Gives the vertical padding for a size: LARGE gets 0 and every other size gets spaceXxxsmall.
     */
    private fun getPaddingForSize(size: TagSize): Int {
        return when (size) {
            TagSize.LARGE -> 0
            else -> spaceXxxsmall
        }
    }

    /**
     * Writes one computed style to the view. It is called once per setTagSpecs call and overwrites
     * the label appearance, the background, the icon state and the padding.
     */
    private fun applyTagStyle(
        labelStyleResId: Int,
        @ColorRes labelColorResId: Int,
        icon: Drawable?,
        backgroundDrawable: Drawable,
        paddingVertical: Int,
        isXSmall: Boolean
    ) {
        // The text appearance is applied before the colour because an appearance can set its own
        // text colour. Swapping these two lines would let the style's colour override the variant
        // colour.
        TextViewCompat.setTextAppearance(binding.label, labelStyleResId)
        binding.label.setTextColor(context.getColor(labelColorResId))
        // Replaces the view's background, including any background set in XML.
        background = backgroundDrawable

        if (icon != null) {
            // An XSMALL tag shows the icon after the label, and every other size shows it before
            // the label. The same drawable instance is given to both views, but only one of them
            // is visible.
            binding.iconStart.visibility = if (isXSmall) View.GONE else View.VISIBLE
            binding.iconStart.setImageDrawable(icon)
            binding.iconEnd.visibility = if (isXSmall) View.VISIBLE else View.GONE
            binding.iconEnd.setImageDrawable(icon)
        } else {
            // Both views are hidden so that an icon from an earlier setTagSpecs call does not
            // remain.
            binding.iconStart.visibility = View.GONE
            binding.iconEnd.visibility = View.GONE
        }

        // Horizontal padding is fixed, while vertical padding follows the size. For example, LARGE
        // gives spaceXxsmall on the sides and 0 on the top and bottom. The call also replaces any
        // padding set in XML.
        setPadding(spaceXxsmall, paddingVertical, spaceXxsmall, paddingVertical)
    }

    /**
     * Restyles the tag from specs and can be called any number of times. Each branch chooses only
     * the text, icon and background colour resources; the size, padding and icon-position logic is
     * the same in every branch.
     */
    public fun setTagSpecs(specs: TagSpecs) {
        when (specs.type) {
            // Neutral text and icon on the neutral background.
            TagVariant.NEUTRAL -> {
                val heightPx = getHeightForSize(specs.size)
                val textColorResId = ColorResIds.contentNeutral
                val iconColorResId = ColorResIds.iconNeutral
                val icon = createIcon(specs.decoration, iconColorResId)
                val backgroundDrawable = createBackground(ColorResIds.backgroundNeutral)
                val paddingVertical = getPaddingForSize(specs.size)
                val isXSmall = specs.size == TagSize.XSMALL
                applyTagStyle(heightPx, textColorResId, icon, backgroundDrawable, paddingVertical, isXSmall)
            }

            // Cancelled text and icon colours on the cancelled background.
            TagVariant.CANCELLED -> {
                val heightPx = getHeightForSize(specs.size)
                val textColorResId = ColorResIds.contentCancelled
                val iconColorResId = ColorResIds.iconCancelled
                val icon = createIcon(specs.decoration, iconColorResId)
                val backgroundDrawable = createBackground(ColorResIds.backgroundCancelled)
                val paddingVertical = getPaddingForSize(specs.size)
                val isXSmall = specs.size == TagSize.XSMALL
                applyTagStyle(heightPx, textColorResId, icon, backgroundDrawable, paddingVertical, isXSmall)
            }

            // Uses neutral text and icon colours, not the cancelled ones, on its own cancelled-alt
            // background.
            TagVariant.CANCELLED_ALT -> {
                val heightPx = getHeightForSize(specs.size)
                val textColorResId = ColorResIds.contentNeutral
                val iconColorResId = ColorResIds.iconNeutral
                val icon = createIcon(specs.decoration, iconColorResId)
                val backgroundDrawable = createBackground(ColorResIds.backgroundCancelledAlt)
                val paddingVertical = getPaddingForSize(specs.size)
                val isXSmall = specs.size == TagSize.XSMALL
                applyTagStyle(heightPx, textColorResId, icon, backgroundDrawable, paddingVertical, isXSmall)
            }

            // Strong text and icon on the strong background.
            TagVariant.STRONG -> {
                val heightPx = getHeightForSize(specs.size)
                val textColorResId = ColorResIds.contentStrong
                val iconColorResId = ColorResIds.iconStrong
                val icon = createIcon(specs.decoration, iconColorResId)
                val backgroundDrawable = createBackground(ColorResIds.backgroundStrong)
                val paddingVertical = getPaddingForSize(specs.size)
                val isXSmall = specs.size == TagSize.XSMALL
                applyTagStyle(heightPx, textColorResId, icon, backgroundDrawable, paddingVertical, isXSmall)
            }

            // These two variants style identically: neutral-alt colours on the shared alt
            // background.
            TagVariant.NEUTRAL_ALT,
            TagVariant.STRONG_ALT -> {
                val heightPx = getHeightForSize(specs.size)
                val textColorResId = ColorResIds.contentNeutralAlt
                val iconColorResId = ColorResIds.iconNeutralAlt
                val icon = createIcon(specs.decoration, iconColorResId)
                val backgroundDrawable = createBackground(ColorResIds.backgroundAlt)
                val paddingVertical = getPaddingForSize(specs.size)
                val isXSmall = specs.size == TagSize.XSMALL
                applyTagStyle(heightPx, textColorResId, icon, backgroundDrawable, paddingVertical, isXSmall)
            }

            // Positive text and icon on the positive background.
            TagVariant.POSITIVE -> {
                val heightPx = getHeightForSize(specs.size)
                val textColorResId = ColorResIds.contentPositive
                val iconColorResId = ColorResIds.iconPositive
                val icon = createIcon(specs.decoration, iconColorResId)
                val backgroundDrawable = createBackground(ColorResIds.backgroundPositive)
                val paddingVertical = getPaddingForSize(specs.size)
                val isXSmall = specs.size == TagSize.XSMALL
                applyTagStyle(heightPx, textColorResId, icon, backgroundDrawable, paddingVertical, isXSmall)
            }

            // Positive-alt colours on the shared alt background used by most alt variants.
            TagVariant.POSITIVE_ALT -> {
                val heightPx = getHeightForSize(specs.size)
                val textColorResId = ColorResIds.contentPositiveAlt
                val iconColorResId = ColorResIds.iconPositiveAlt
                val icon = createIcon(specs.decoration, iconColorResId)
                val backgroundDrawable = createBackground(ColorResIds.backgroundAlt)
                val paddingVertical = getPaddingForSize(specs.size)
                val isXSmall = specs.size == TagSize.XSMALL
                applyTagStyle(heightPx, textColorResId, icon, backgroundDrawable, paddingVertical, isXSmall)
            }

            // Both soft variants use the positive-alt colours on the soft positive background, so
            // they differ from POSITIVE_ALT only in the fill.
            TagVariant.POSITIVE_SOFT,
            TagVariant.POSITIVE_SOFT_ALT -> {
                val heightPx = getHeightForSize(specs.size)
                val textColorResId = ColorResIds.contentPositiveAlt
                val iconColorResId = ColorResIds.iconPositiveAlt
                val icon = createIcon(specs.decoration, iconColorResId)
                val backgroundDrawable = createBackground(ColorResIds.backgroundPositiveSoft)
                val paddingVertical = getPaddingForSize(specs.size)
                val isXSmall = specs.size == TagSize.XSMALL
                applyTagStyle(heightPx, textColorResId, icon, backgroundDrawable, paddingVertical, isXSmall)
            }

            // Strong text and icon on the warning background. The warning colour shows only in the
            // fill.
            TagVariant.WARNING -> {
                val heightPx = getHeightForSize(specs.size)
                val textColorResId = ColorResIds.contentStrong
                val iconColorResId = ColorResIds.iconStrong
                val icon = createIcon(specs.decoration, iconColorResId)
                val backgroundDrawable = createBackground(ColorResIds.backgroundWarning)
                val paddingVertical = getPaddingForSize(specs.size)
                val isXSmall = specs.size == TagSize.XSMALL
                applyTagStyle(heightPx, textColorResId, icon, backgroundDrawable, paddingVertical, isXSmall)
            }

            // Warning-alt colours on the shared alt background.
            TagVariant.WARNING_ALT -> {
                val heightPx = getHeightForSize(specs.size)
                val textColorResId = ColorResIds.contentWarningAlt
                val iconColorResId = ColorResIds.iconWarningAlt
                val icon = createIcon(specs.decoration, iconColorResId)
                val backgroundDrawable = createBackground(ColorResIds.backgroundAlt)
                val paddingVertical = getPaddingForSize(specs.size)
                val isXSmall = specs.size == TagSize.XSMALL
                applyTagStyle(heightPx, textColorResId, icon, backgroundDrawable, paddingVertical, isXSmall)
            }

            // Negative text and icon on the negative background.
            TagVariant.NEGATIVE -> {
                val heightPx = getHeightForSize(specs.size)
                val textColorResId = ColorResIds.contentNegative
                val iconColorResId = ColorResIds.iconNegative
                val icon = createIcon(specs.decoration, iconColorResId)
                val backgroundDrawable = createBackground(ColorResIds.backgroundNegative)
                val paddingVertical = getPaddingForSize(specs.size)
                val isXSmall = specs.size == TagSize.XSMALL
                applyTagStyle(heightPx, textColorResId, icon, backgroundDrawable, paddingVertical, isXSmall)
            }

            // Negative-alt colours on the shared alt background.
            TagVariant.NEGATIVE_ALT -> {
                val heightPx = getHeightForSize(specs.size)
                val textColorResId = ColorResIds.contentNegativeAlt
                val iconColorResId = ColorResIds.iconNegativeAlt
                val icon = createIcon(specs.decoration, iconColorResId)
                val backgroundDrawable = createBackground(ColorResIds.backgroundAlt)
                val paddingVertical = getPaddingForSize(specs.size)
                val isXSmall = specs.size == TagSize.XSMALL
                applyTagStyle(heightPx, textColorResId, icon, backgroundDrawable, paddingVertical, isXSmall)
            }

            // Strong text and icon on the important background.
            TagVariant.IMPORTANT -> {
                val heightPx = getHeightForSize(specs.size)
                val textColorResId = ColorResIds.contentStrong
                val iconColorResId = ColorResIds.iconStrong
                val icon = createIcon(specs.decoration, iconColorResId)
                val backgroundDrawable = createBackground(ColorResIds.backgroundImportant)
                val paddingVertical = getPaddingForSize(specs.size)
                val isXSmall = specs.size == TagSize.XSMALL
                applyTagStyle(heightPx, textColorResId, icon, backgroundDrawable, paddingVertical, isXSmall)
            }

            // Unlike most alt variants, this one has its own background, importantAlt, instead of
            // the shared alt background.
            TagVariant.IMPORTANT_ALT -> {
                val heightPx = getHeightForSize(specs.size)
                val textColorResId = ColorResIds.contentImportantAlt
                val iconColorResId = ColorResIds.iconImportantAlt
                val icon = createIcon(specs.decoration, iconColorResId)
                val backgroundDrawable = createBackground(ColorResIds.backgroundImportantAlt)
                val paddingVertical = getPaddingForSize(specs.size)
                val isXSmall = specs.size == TagSize.XSMALL
                applyTagStyle(heightPx, textColorResId, icon, backgroundDrawable, paddingVertical, isXSmall)
            }

            // Information text and icon on the information background.
            TagVariant.INFORMATION -> {
                val heightPx = getHeightForSize(specs.size)
                val textColorResId = ColorResIds.contentInformation
                val iconColorResId = ColorResIds.iconInformation
                val icon = createIcon(specs.decoration, iconColorResId)
                val backgroundDrawable = createBackground(ColorResIds.backgroundInformation)
                val paddingVertical = getPaddingForSize(specs.size)
                val isXSmall = specs.size == TagSize.XSMALL
                applyTagStyle(heightPx, textColorResId, icon, backgroundDrawable, paddingVertical, isXSmall)
            }

            // Information-alt colours on the shared alt background.
            TagVariant.INFORMATION_ALT -> {
                val heightPx = getHeightForSize(specs.size)
                val textColorResId = ColorResIds.contentInformationAlt
                val iconColorResId = ColorResIds.iconInformationAlt
                val icon = createIcon(specs.decoration, iconColorResId)
                val backgroundDrawable = createBackground(ColorResIds.backgroundAlt)
                val paddingVertical = getPaddingForSize(specs.size)
                val isXSmall = specs.size == TagSize.XSMALL
                applyTagStyle(heightPx, textColorResId, icon, backgroundDrawable, paddingVertical, isXSmall)
            }

            // SCORE and SCORE_ALT style identically: strong content on the score background.
            TagVariant.SCORE,
            TagVariant.SCORE_ALT -> {
                val heightPx = getHeightForSize(specs.size)
                val textColorResId = ColorResIds.contentStrong
                val iconColorResId = ColorResIds.iconStrong
                val icon = createIcon(specs.decoration, iconColorResId)
                val backgroundDrawable = createBackground(ColorResIds.backgroundScore)
                val paddingVertical = getPaddingForSize(specs.size)
                val isXSmall = specs.size == TagSize.XSMALL
                applyTagStyle(heightPx, textColorResId, icon, backgroundDrawable, paddingVertical, isXSmall)
            }

            TagVariant.CASHOUT,
            TagVariant.CASHOUT_ALT -> {
                val heightPx = getHeightForSize(specs.size)
                val textColorResId = ColorResIds.contentStrong
                // The icon is tinted with the text colour resource, not an icon colour resource,
                // so the icon always matches the label in both cashout variants.
                val iconColorResId = ColorResIds.contentStrong
                val icon = createIcon(specs.decoration, iconColorResId)
                val backgroundDrawable = createBackground(ColorResIds.backgroundCashout)
                val paddingVertical = getPaddingForSize(specs.size)
                val isXSmall = specs.size == TagSize.XSMALL
                applyTagStyle(heightPx, textColorResId, icon, backgroundDrawable, paddingVertical, isXSmall)
            }
        }
    }
}
