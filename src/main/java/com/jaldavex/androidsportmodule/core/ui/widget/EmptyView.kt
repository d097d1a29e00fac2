/*
 * Empty-state layout with an image, an optional image description, a title and an optional button,
 * configured from EmptyView XML attributes read once in the constructor. init reads the styled
 * attributes, inflates the layout into this view, then passes each value to a private setter that
 * finds its child by id, so the inflate must come before those setters. Only the button's click
 * listener can be changed after construction.
 */
package com.jaldavex.androidsportmodule.core.ui.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.DrawableCompat
import com.jaldavex.androidsportmodule.R
import com.jaldavex.sdk.extension.getDrawableCompat
import com.jaldavex.sdk.extension.hide
import com.jaldavex.sdk.extension.show
import com.jaldavex.sdk.widget.RoundedButton

class EmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Set from whether the tint attribute is present during init and read by setImage; its false
     * initializer runs before the init block because the property is declared above it.
     */
    private var hasImageTint = false

    /**
     * Works only once construction has inflated the layout; requireViewById throws if the button
     * id is not found.
     */
    fun setButtonClickListener(clickListener: View.OnClickListener) {
        requireViewById<RoundedButton>(R.id.view_empty_button).setOnClickListener(clickListener)
    }

    private fun setImage(imageRes: Int, tint: Int, paddingHorizontal: Int, paddingVertical: Int) {
        // mutate gives this view its own drawable state, so tinting does not change other users of
        // the same resource.
        val imageDrawable: Drawable = context.getDrawableCompat(imageRes).mutate()
        // Without a tint attribute the image is left untinted.
        if (hasImageTint) {
            DrawableCompat.setTint(imageDrawable, tint)
        }
        requireViewById<ImageView>(R.id.view_empty_image).setImageDrawable(imageDrawable)
        // Horizontal padding goes on both left and right, vertical padding on both top and bottom.
        requireViewById<ImageView>(R.id.view_empty_image).setPadding(
            paddingHorizontal,
            paddingVertical,
            paddingHorizontal,
            paddingVertical
        )
    }

    private fun setTitle(title: String?) {
        val titleView = requireViewById<TextView>(R.id.view_empty_title)
        titleView.text = title
    }

    private fun init(attrs: AttributeSet?) {

        // Defaults used when no attributes are supplied: no image, zero image padding, null texts
        // and no FAB margin change.
        var imageRes = 0
        var imageTint = 0
        var imagePaddingHorizontal = 0
        var imagePaddingVertical = 0

        var  buttonText: String? = null
        var title: String? = null
        var imageDescription: String? = null

        var hasFab = false

        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.EmptyView, 0, 0)
            try {
                imageRes = a.getResourceId(R.styleable.EmptyView_viewImage, 0)
                // This fallback colour is never applied when the attribute is missing, because
                // hasImageTint is then false.
                imageTint = a.getColor(R.styleable.EmptyView_viewImageTint, -1)
                hasImageTint = a.hasValue(R.styleable.EmptyView_viewImageTint)
                imagePaddingHorizontal = a.getDimensionPixelSize(R.styleable.EmptyView_viewImagePaddingHorizontal, 0)
                imagePaddingVertical = a.getDimensionPixelSize(R.styleable.EmptyView_viewImagePaddingVertical, 0)
                imageDescription = a.getString(R.styleable.EmptyView_viewImageDescription)
                title = a.getString(R.styleable.EmptyView_viewTitle)
                buttonText = a.getString(R.styleable.EmptyView_viewButtonText)
                hasFab = a.getBoolean(R.styleable.EmptyView_hasFab, false)
            } finally {
                // Recycled in finally so the TypedArray is released even if reading an attribute
                // throws.
                a.recycle()
            }
        }
        LayoutInflater.from(context).inflate(R.layout.view_empty, this, true)
        val padding = resources.getDimensionPixelOffset(R.dimen.emptyViewPadding)
        setPadding(padding, padding, padding, padding)
        // A resource id of 0 means there was no viewImage attribute, so the image view keeps what
        // the layout gives it.
        if (imageRes != 0) setImage(imageRes, imageTint, imagePaddingHorizontal, imagePaddingVertical)
        setImageDescription(imageDescription)
        setTitle(title)
        setButton(buttonText, hasFab)
    }

    private fun setImageDescription(description: String?) {
        // TextUtils.isEmpty is true for both null and an empty string, so a missing attribute
        // hides the description.
        if (TextUtils.isEmpty(description)) {
            requireViewById<TextView>(R.id.view_empty_image_description).visibility = GONE
        } else {
            requireViewById<TextView>(R.id.view_empty_image_description).text = description
            requireViewById<TextView>(R.id.view_empty_image_description).visibility = VISIBLE
        }
    }

    private fun setButton(text: String?, hasFab: Boolean) {
        if (TextUtils.isEmpty(text)) {
            requireViewById<RoundedButton>(R.id.view_empty_button).hide()
        } else {
            requireViewById<RoundedButton>(R.id.view_empty_button).setText(text)
            requireViewById<RoundedButton>(R.id.view_empty_button).show()
            // Only the bottom margin is replaced; the existing start, top and end margins are
            // passed back in.
            if (hasFab) {
                val marginBottom = resources.getDimensionPixelOffset(R.dimen.emptyViewButtonMarginBottom)
                val params = requireViewById<RoundedButton>(R.id.view_empty_button).layoutParams as ViewGroup.MarginLayoutParams
                params.setMargins(params.marginStart, params.topMargin, params.marginEnd, marginBottom)
                requireViewById<RoundedButton>(R.id.view_empty_button).layoutParams = params
            }
        }
    }

    init {
        init(attrs)
    }

}
