/*
 * Form field made of an on/off switch and a description text. The constructor inflates the layout
 * into this view and takes the description from the optinDescription XML attribute. It wires the
 * switch so each checked change calls notifyChanged, which runs the listener given to
 * setChangeListener. Tapping the description flips the switch. setData and getData write and read
 * the checked state. isValid accepts either state; subclasses can override it.
 */
package com.jaldavex.androidsportmodule.features.register.optin

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.text.toSpannable
import app.core.common.extensions.applyAndCloseWhenCollection
import app.core.common.extensions.applyTextStyles
import app.core.sport.LayoutIds
import app.core.sport.StyleableRes
import app.core.sport.ViewIds
import com.jaldavex.androidsportmodule.features.register.FormField

open class FormFieldOptin @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), FormField<Boolean> {

    /**
     * Stays null until setChangeListener is called, so changes before that notify nobody.
     */
    private var changeListener: (() -> Unit)? = null

    init {
        // This inflation must come first, because the requireViewById calls below throw if the ids
        // are not in the inflated layout.
        LayoutInflater.from(context).inflate(LayoutIds.register_formfield_optin_content, this, true)
        applyAttributes(attrs)
        requireViewById<SwitchCompat>(ViewIds.optinSwitchCompat).setOnCheckedChangeListener { _, _ -> notifyChanged() }
        requireViewById<TextView>(ViewIds.optinTextView).setOnClickListener {
            // Flipping isChecked fires the switch's checked-change listener, so a tap on the text
            // notifies just like a tap on the switch.
            requireViewById<SwitchCompat>(ViewIds.optinSwitchCompat).isChecked = !requireViewById<SwitchCompat>(ViewIds.optinSwitchCompat).isChecked
        }
    }

    private fun applyAttributes(attrs: AttributeSet?) {

        // When the view is built in code without attributes, the text view keeps whatever text the
        // layout gives it.
        attrs?.let {

            context.obtainStyledAttributes(attrs, StyleableRes.FormFieldOptin, 0, 0).applyAndCloseWhenCollection { typedArray ->
                requireViewById<TextView>(ViewIds.optinTextView).text = typedArray.getString(StyleableRes.FormFieldOptin_optinDescription)
                        .toSpannable()
                        .apply { applyTextStyles(context) }
            }
        }
    }

    open fun notifyChanged() {
        changeListener?.invoke()
    }

    override fun setChangeListener(listener: () -> Unit) {
        this.changeListener = listener
    }

    override fun isValid(): Boolean {
        return true
    }

    /**
     * The switch notifies only when the value actually changes, so setData(true) on a checked
     * switch does not call the change listener.
     */
    override fun setData(value: Boolean) {
        requireViewById<SwitchCompat>(ViewIds.optinSwitchCompat).isChecked = value
    }

    override fun getData(): Boolean {
        return requireViewById<SwitchCompat>(ViewIds.optinSwitchCompat).isChecked
    }
}
