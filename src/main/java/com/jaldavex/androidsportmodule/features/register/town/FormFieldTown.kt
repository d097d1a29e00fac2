/*
 * A registration form field that shows a chosen town as read-only text and opens a town search
 * when tapped. Its init block injects the navigator, inflates the layout and then reads XML
 * attributes, which decide both the hint and the request code sent with the search. A chosen town
 * arrives through setData, which fills the text, stores the town and recolors the underline, and
 * the recolor in turn notifies the listener set by setChangeListener. The field counts as filled
 * only when the stored town has a non-null id.
 */
package com.jaldavex.androidsportmodule.features.register.town

import android.app.Activity
import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.jaldavex.androidsportmodule.core.ui.extensions.setStyle
import com.jaldavex.androidsportmodule.features.register.FormField
import com.jaldavex.androidusermodule.domain.town.Town
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.sportsbook.core.R
import com.sportsbook.core.injection.ComponentInjector
import com.sportsbook.core.navigation.Navigator
import com.sportsbook.platform.extensions.getColorCompat
import com.sportsbook.platform.extensions.hide
import com.sportsbook.platform.extensions.loadFont
import com.sportsbook.platform.extensions.runRecycle
import javax.inject.Inject

class FormFieldTown @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : RelativeLayout(context, attrs, defStyleAttr), FormField<Town> {

    /**
     * Set by the injection in init; because it is lateinit, reading it before that throws.
     */
    @Inject lateinit var navigator: Navigator

    var onChange: (() -> Unit)? = null
    private var town: Town? = null
    // Request code passed to the town search: 26 for a town, 27 for a birth town
    private var requestType = 26

    init {
        ComponentInjector.from(this).inject(this)
        LayoutInflater.from(context).inflate(R.layout.register_town_field_content, this, true)

        // Must run after inflation, because it looks up the inflated input layout to set the hint,
        // and requireViewById throws if that view is missing.
        applyAttributes(context, attrs)

        requireViewById<TextInputEditText>(R.id.town_edit_text).setOnClickListener {
            openTownSearch(requestType)
        }

        val tilTown = findViewById<TextInputLayout>(R.id.town_input_layout)
        tilTown.typeface = loadFont(R.font.medium)
    }

    override fun updateUnderline() {
        // Green when a town with an id is stored, red otherwise; the change listener then runs on
        // every recolor, so each setData also notifies it.
        val color = context.getColorCompat(if (hasTown()) {
            R.color.green
        } else {
            R.color.red
        })

        requireViewById<View>(R.id.town_underline)
                .setBackgroundColor(color)

        onChange?.invoke()
    }

    override fun setChangeListener(listener: () -> Unit) {
        this.onChange = listener
    }

    override fun setData(data: Town) {
        // Shows city and postal code separated by one space, for example city Lyon and code 69001
        // give "Lyon 69001".
        requireViewById<TextInputEditText>(R.id.town_edit_text).setText(String.format("%s %s", data.cityName, data.postalCode))
        town = data
        updateUnderline()
    }

    override fun getData(): Town? {
        return town
    }

    override fun hasTown(): Boolean {
        // False both when no town is stored and when the stored town has a null id.
        return town?.id != null
    }

    /**
     * Clears the text and the stored town without recoloring the underline or calling the change
     * listener.
     */
    fun clearTown() {
        requireViewById<TextInputEditText>(R.id.town_edit_text).setText("")
        town = null
    }

    private fun openTownSearch(requestType: Int) {
        // The view's context must be an Activity, or this cast throws ClassCastException.
        navigator.navigateToTownSearch(context as Activity, requestType)
    }

    fun setEnabledState(enabled: Boolean) {
        if (enabled) {
            findViewById<TextInputEditText>(R.id.town_edit_text).setStyle(R.style.EnabledFieldEditText)
            requireViewById<TextInputEditText>(R.id.town_edit_text).isEnabled = true
            findViewById<View>(R.id.town_underline).visibility = View.VISIBLE
        } else {
            // Disabling clears the hint, disables the field and hides the underline. Passing true
            // afterwards enables the field and shows the underline again.
            requireViewById<TextInputEditText>(R.id.town_edit_text).hint = null
            findViewById<TextInputEditText>(R.id.town_edit_text).setStyle(R.style.DisabledFieldEditText)
            requireViewById<TextInputEditText>(R.id.town_edit_text).isEnabled = false
            findViewById<View>(R.id.town_underline).hide()
        }
        // Runs after both branches, so the input type is set whichever state is applied.
        requireViewById<TextInputEditText>(R.id.town_edit_text).inputType = InputType.TYPE_TEXT_FLAG_MULTI_LINE
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        // With no attributes nothing is set here: the hint stays as the layout defines it and
        // requestType keeps 26.
        attrs?.let {
            // Load attributes
            val a = context.theme.obtainStyledAttributes(
                    it, R.styleable.FormFieldTown, 0, 0
            )

            a.runRecycle { typedArray ->
                if (typedArray.getInt(R.styleable.FormFieldTown_townRequestType, 0) == 1) {
                    this.requestType = 27
                    requireViewById<TextInputLayout>(R.id.town_input_layout)
                            .hint = resources.getString(R.string.registration_form_birthtown)
                } else {
                    requireViewById<TextInputLayout>(R.id.town_input_layout)
                            .hint = resources.getString(R.string.registration_form_town)
                }
            }

        }
    }
}
