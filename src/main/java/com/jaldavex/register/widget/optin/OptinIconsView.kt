/*
 * Draws one opt-in tile with an icon, a description and an optional value, and switches its look
 * between selected and unselected states. The constructor inflates the layout into itself, fills
 * the icon and description from XML attributes, then starts unselected. setOptinSelected swaps the
 * background, tints the icon and description, and shows or removes the validated mark and the
 * value. optinValue only sets text, so the value appears only once the tile is selected. All child
 * lookups go through a per-instance id-to-view cache.
 */
package com.jaldavex.register.widget.optin

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import com.jaldavex.register.LayoutRes
import com.jaldavex.register.RegisterColors
import com.jaldavex.register.RegisterDrawables
import com.jaldavex.register.RegisterIds
import com.jaldavex.register.RegisterStyleables
import core.sdk.android.extension.applyTo
import core.sdk.android.extension.gone
import core.sdk.android.extension.hide
import core.sdk.android.extension.show
import java.util.HashMap

internal class OptinIconsView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    /**
     * Lazy, so each color is resolved once, on the first selection change, which already happens
     * during construction through deselect.
     */
    private val selectedColor by lazy { ContextCompat.getColor(context, RegisterColors.white) }
    private val unSelectedColor by lazy { ContextCompat.getColor(context, RegisterColors.whiteAlpha50) }

    var optinValue: String? = null
        set(value) {
            findCachedViewById<TextView>(RegisterIds.icon_value).text = value
            field = value
        }

    init {
        // Inflation must come first, because the attribute and selection steps below look up its
        // children.
        LayoutInflater.from(context).inflate(LayoutRes.view_register_optin_godfather_and_promo, this, true)
        applyAttributes(attrs)
        deselect()
    }

    @SuppressLint("Recycle")
    private fun applyAttributes(attrs: AttributeSet?) {
        context.obtainStyledAttributes(attrs, RegisterStyleables.OptinIconsView).applyTo {
            findCachedViewById<ImageView>(RegisterIds.icon).setImageDrawable(
                    ContextCompat.getDrawable(context, it.getResourceId(RegisterStyleables.OptinIconsView_icon, 0)))
            findCachedViewById<TextView>(RegisterIds.icon_description).text =
                    it.getString(RegisterStyleables.OptinIconsView_icon_description)
        }
    }

    private fun deselect() {
        setOptinSelected(false)
    }

    /**
     * true applies the selected drawable and full white to the icon tint and description text.
     * false applies the unselected drawable and the half-alpha white, and hides both the validated
     * mark and the value.
     */
    fun setOptinSelected(selected: Boolean) = when (selected) {
        true -> {
            background = ContextCompat.getDrawable(context, RegisterDrawables.register_optin_selected)
            ImageViewCompat.setImageTintList(findCachedViewById(RegisterIds.icon),
                    ColorStateList.valueOf(selectedColor))
            findCachedViewById<TextView>(RegisterIds.icon_description).setTextColor(selectedColor)
            findCachedViewById<ImageView>(RegisterIds.icon_validated).show()
            findCachedViewById<TextView>(RegisterIds.icon_value).show()
        }
        else -> {
            background = ContextCompat.getDrawable(context, RegisterDrawables.register_optin_unselected)
            ImageViewCompat.setImageTintList(findCachedViewById(RegisterIds.icon),
                    ColorStateList.valueOf(unSelectedColor))
            findCachedViewById<TextView>(RegisterIds.icon_description).setTextColor(unSelectedColor)
            findCachedViewById<ImageView>(RegisterIds.icon_validated).hide()
            findCachedViewById<TextView>(RegisterIds.icon_value).gone()
        }
    }

    // Created on first use, since views are looked up while the constructor is still running
    private var viewCache: HashMap<Int, View?>? = null
    fun <T : View> findCachedViewById(id: Int): T {
        val cache = viewCache ?: HashMap<Int, View?>().also { viewCache = it }
        // A cache miss falls back to findViewById and stores the result, including null, so an id
        // absent from the layout is searched again on every call.
        return cache[id] as T? ?: findViewById<T>(id).also { cache[id] = it }
    }
}
