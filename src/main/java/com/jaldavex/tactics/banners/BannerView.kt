/*
 * Builds an Android TextView banner from XML attributes: init reads the style, type and icon
 * attributes into specs, then applies padding, text appearance, text color, background and start
 * icon. Colors and drawables are lazy properties derived from specs, so each is computed once on
 * first read, and those reads happen in init after specs is assigned. specs is assigned only in
 * init, so the banner's look is fixed once the view is built.
 */
package com.jaldavex.tactics.banners

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.TextViewCompat
import res.ColorResIds
import res.Dimens
import res.Styleable
import res.TagSizes

/**
 * [AppCompatTextView] aiming to display a compact message, with an optional icon
 *
 * @see BannerType
 * @see BannerStyle
 * @see LeftIconType
 */
public class BannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * [BannerStyle] and [BannerType], along with any [LeftIconType] that might have been set.
     */
    private var specs: BannerSpecs = BannerSpecs(BannerStyle.FLOATING, BannerType.POSITIVE)

    /**
     * Pixel sizes of the spacing dimensions, used for the padding chosen in init.
     */
    private val xsmallSpace: Int by lazy {
        resources.getDimensionPixelSize(Dimens.spaceXsmall)
    }

    private val smallSpace: Int by lazy {
        resources.getDimensionPixelSize(Dimens.spaceSmall)
    }

    /**
     * Maps the banner type to its text color resource, resolved against the current theme.
     */
    private val textColor: Int by lazy {
        @ColorRes
        val id = when (specs.type) {
            BannerType.POSITIVE -> ColorResIds.textPositive
            BannerType.WARNING -> ColorResIds.textWarning
            BannerType.NEGATIVE -> ColorResIds.textNegative
            BannerType.INFORMATIVE -> ColorResIds.textInformative
            BannerType.MULTIPLUS -> ColorResIds.textMultiplus
        }
        resources.getColor(id, context.theme)
    }

    /**
     * FLOATING banners get rounded corners from the banner radius; STICKY banners keep square
     * edges on the same type-based fill.
     */
    private val backgroundDrawable: Drawable by lazy {
        val drawable = GradientDrawable()
        drawable.color = ColorStateList.valueOf(backgroundColor)
        if (specs.style == BannerStyle.FLOATING) {
            drawable.cornerRadius = resources.getDimension(Dimens.radiusBanner)
        }
        drawable
    }

    private val backgroundColor: Int by lazy {
        @ColorRes
        val id = when (specs.type) {
            BannerType.POSITIVE -> ColorResIds.backgroundPositive
            BannerType.WARNING -> ColorResIds.backgroundWarning
            BannerType.NEGATIVE -> ColorResIds.backgroundNegative
            BannerType.INFORMATIVE -> ColorResIds.backgroundInformative
            BannerType.MULTIPLUS -> ColorResIds.backgroundMultiplus
        }
        resources.getColor(id, context.theme)
    }

    /**
     * Null for None, which leaves the TextView with no start icon.
     */
    private val startDrawable: Drawable? by lazy {
        when (val left = specs.leftIconType) {
            LeftIconType.None -> null
            is LeftIconType.Icon -> {
                val drawable = ResourcesCompat.getDrawable(
                    resources,
                    left.icon,
                    context.theme,
                )
                // mutate() lets the tint change only this drawable, not others loaded from the
                // same resource.
                if (left.applyTintColor && drawable != null) {
                    drawable.mutate()?.setTint(context.getColor(specs.type.iconResId))
                }
                // setCompoundDrawables draws using the drawable's own bounds, so a 16dp square is
                // set here; at density 2.0 that is 32 by 32 px, and fractional results are
                // truncated.
                drawable?.also { drawable ->
                    val iconStartCompat = 16
                    val px = (resources.displayMetrics.density * iconStartCompat).toInt()
                    drawable.setBounds(0, 0, px, px)
                }
            }
        }
    }

    init {
        // The typed array is recycled in finally, so it is released even if reading an attribute
        // throws.
        val typedArray = context.theme.obtainStyledAttributes(attrs, Styleable.banner, defStyleAttr, 0)
        try {
            // Clamping keeps entries indexing in range: a type value of 7 becomes index 4 and a
            // negative value becomes 0, so bad XML values never throw.
            val bannerStyle = BannerStyle.entries[typedArray.getInt(Styleable.bannerStyle, 0).coerceIn(0..1)]
            val bannerType = BannerType.entries[typedArray.getInt(Styleable.bannerType, 0).coerceIn(0..4)]
            val leftIconType = typedArray.getInt(Styleable.bannerLeftIconType, 0).coerceIn(0..1)
            val icon = typedArray.getResourceId(Styleable.bannerIcon, 0)
            val applyTintColor = typedArray.getBoolean(Styleable.bannerApplyTintColor, false)
            specs =
                BannerSpecs(
                    bannerStyle,
                    bannerType,
                    if (leftIconType == 1 && icon != 0) {
                        LeftIconType.Icon(icon, applyTintColor)
                    } else {
                        LeftIconType.None
                    },
                )
        } finally {
            typedArray.recycle()
        }
        // FLOATING pads evenly with the extra-small space; STICKY uses the wider small space on
        // the left and right only.
        when (specs.style) {
            BannerStyle.FLOATING ->
                setPadding(
                    xsmallSpace,
                    xsmallSpace,
                    xsmallSpace,
                    xsmallSpace,
                )

            BannerStyle.STICKY ->
                setPadding(
                    smallSpace,
                    xsmallSpace,
                    smallSpace,
                    xsmallSpace,
                )
        }
        // The text appearance is applied before setTextColor, so the type's text color wins over
        // any color set in the appearance.
        TextViewCompat.setTextAppearance(this, TagSizes.textAppearanceBanner)
        setTextColor(textColor)
        background = backgroundDrawable
        // The gap between the start icon and the text.
        compoundDrawablePadding = resources.getDimensionPixelSize(Dimens.spaceXsmall)
        setCompoundDrawables(startDrawable, null, null, null)
    }

    public companion object
}
