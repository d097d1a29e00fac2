/*
 * Shows five star images whose tints mark a whole-number rating: stars up to the rating take the
 * enabled color and the rest take the disabled color. Construction reads the styled attributes
 * first. It then inflates the star layout, applies the spacing and chain style, and sets the
 * initial colors, so the stars exist before any tint is set. Every change of rating or color
 * re-tints all five stars through updateStars, and star lookups go through a lazily created
 * id-to-view cache.
 */
package com.jaldavex.androidcasinomodule.core.ui.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.widget.ImageViewCompat

import com.jaldavex.androidcasinomodule.R

import java.util.HashMap

class RatingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle){

    /**
     * This is the color read from the XML attribute. It is kept so getInitialEnabledColor can
     * still report it after setEnabledColor changes the current color.
     */
    @ColorInt
    private var initialEnabledColor: Int = Color.WHITE
    @ColorInt
    private var enabledColor: Int = Color.WHITE
    @ColorInt
    private var initialDisabledColor: Int = Color.WHITE
    @ColorInt
    private var disabledColor: Int = Color.WHITE
    /**
     * This is the number of enabled stars. Zero or less leaves all five disabled, and five or more
     * enables all of them.
     */
    private var rating: Int = 0

    /**
     * This is the left margin in pixels placed before stars two to five; star one gets none.
     */
    private var innerSpacing: Int = 0

    /**
     * This holds the raw attribute value, which init maps to a ConstraintSet chain style.
     */
    private var chainStyle: Int = ConstraintSet.CHAIN_SPREAD

    private var viewCache: HashMap<Int, View?>? = null

    /**
     * Attributes must be loaded before init, because init reads innerSpacing and chainStyle and
     * applies the initial colors.
     */
    init {
        loadAttributes(attrs)
        init()
    }

    private fun loadAttributes(attrs: AttributeSet?) {
        if (attrs != null) {
            // The defaults passed below are the current field values, so when an attribute is
            // absent the colors stay white and the spacing stays zero.
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.RatingView, 0, 0)
            try {
                initialEnabledColor =
                    typedArray.getInteger(R.styleable.RatingView_enabledColor, enabledColor)
                initialDisabledColor =
                    typedArray.getInteger(R.styleable.RatingView_disabledColor, disabledColor)
                innerSpacing =
                    typedArray.getDimensionPixelSize(R.styleable.RatingView_innerSpacing, innerSpacing)
                chainStyle = typedArray.getInt(R.styleable.RatingView_chainStyle, chainStyle)
            } finally {
                // The typed array is recycled in finally so it is released even if a read throws.
                typedArray.recycle()
            }
        }
    }

    /**
     * Star n is enabled when rating > n - 1. For rating 3, stars 1 to 3 take enabledColor and
     * stars 4 and 5 take disabledColor.
     */
    private fun updateStars() {
        (findCachedView(R.id.ratingViewStar1) as ImageView).setStarTint(
            if (rating > 0) {
                enabledColor
            } else {
                disabledColor
            }
        )
        (findCachedView(R.id.ratingViewStar2) as ImageView).setStarTint(
            if (rating > 1) {
                enabledColor
            } else {
                disabledColor
            }
        )
        (findCachedView(R.id.ratingViewStar3) as ImageView).setStarTint(
            if (rating > 2) {
                enabledColor
            } else {
                disabledColor
            }
        )
        (findCachedView(R.id.ratingViewStar4) as ImageView).setStarTint(
            if (rating > 3) {
                enabledColor
            } else {
                disabledColor
            }
        )
        (findCachedView(R.id.ratingViewStar5) as ImageView).setStarTint(
            if (rating > 4) {
                enabledColor
            } else {
                disabledColor
            }
        )
    }

    /**
     * The layout is inflated and attached to this view before any star is touched, so
     * findCachedView can locate the stars.
     */
    private fun init() {
        // inflate and cache views
        val rootView: View = LayoutInflater.from(context).inflate(R.layout.layout_ratingview, this, true)
        ((findCachedView(R.id.ratingViewStar2) as ImageView).layoutParams as ViewGroup.MarginLayoutParams).leftMargin =
            innerSpacing
        ((findCachedView(R.id.ratingViewStar3) as ImageView).layoutParams as ViewGroup.MarginLayoutParams).leftMargin =
            innerSpacing
        ((findCachedView(R.id.ratingViewStar4) as ImageView).layoutParams as ViewGroup.MarginLayoutParams).leftMargin =
            innerSpacing
        ((findCachedView(R.id.ratingViewStar5) as ImageView).layoutParams as ViewGroup.MarginLayoutParams).leftMargin =
            innerSpacing


        // attribute value 1 selects a spread chain, any other value a packed one
        val baseStyleId = when (chainStyle) {
            0 -> {
                ConstraintSet.CHAIN_PACKED
            }
            1 -> {
                ConstraintSet.CHAIN_SPREAD
            }
            else -> {
                ConstraintSet.CHAIN_PACKED
            }
        }

        // apply the chain style to the first star of the chain
        ConstraintSet().apply {
            // Cloning copies the constraints of the just-inflated children, so the set applied
            // below changes only the chain style and keeps everything else.
            clone(this@RatingView)
            // The horizontal chain style is read from the chain's head, which is the first star.
            setHorizontalChainStyle(R.id.ratingViewStar1, baseStyleId)
        }.also {
            it.applyTo(this@RatingView)
            // Requesting layout on the inflated root makes the new margins and chain style take
            // effect.
            rootView.requestLayout()
        }
        // Each of these calls re-tints all stars. With rating still 0, every star ends up in the
        // disabled color.
        setEnabledColor(initialEnabledColor)
        setDisabledColor(initialDisabledColor)
    }

    fun setEnabledColor(@ColorInt color: Int) {
        this.enabledColor = color
        updateStars()
    }

    private fun setDisabledColor(@ColorInt color: Int) {
        this.disabledColor = color
        updateStars()
    }

    fun getEnabledColor(): Int = enabledColor

    fun getInitialEnabledColor(): Int = initialEnabledColor

    fun getRating(): Int = rating

    /**
     * Any int is stored without a range check; only values from 1 to 5 change how many stars are
     * enabled.
     */
    fun setRating(rating: Int) {
        this.rating = rating
        updateStars()
    }

    /**
     * A single-color state list gives the star the same tint in every view state.
     */
    private fun ImageView.setStarTint(@ColorInt color: Int) {
        ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(color))
    }

    /**
     * The cache is checked first, and on a miss findViewById runs and its result is stored. A
     * cached null counts as a miss, so an id that is not found is searched again on each call. The
     * map is created on first use.
     */
    fun findCachedView(viewId: Int): View? =
        (viewCache ?: hashMapOf<Int, View?>().also { viewCache = it })[viewId]
            ?: findViewById<View?>(viewId).also { viewCache?.set(viewId, it) }
}
