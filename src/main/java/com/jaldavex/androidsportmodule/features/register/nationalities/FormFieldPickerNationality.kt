/*
 * Form field that lets the user pick a country as their nationality. The navigator is injected
 * when the view is built. The field shows the chosen country's name, and when the picker opens it
 * hands the navigator a copied ArrayList of the countries plus the current choice.
 */
package com.jaldavex.androidsportmodule.features.register.nationalities

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import app.core.sport.injection.ComponentInjector
import app.core.sport.navigation.Navigator
import com.jaldavex.androidsportmodule.features.register.picker.FormFieldPicker
import com.jaldavex.androidusermodule.domain.user.model.register.Country
import javax.inject.Inject

class FormFieldPickerNationality @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FormFieldPicker<Country>(context, attrs, defStyleAttr) {

    @Inject
    lateinit var navigator: Navigator

    init {
        // Injection runs in init, so navigator is set before any showPicker call can read it.
        ComponentInjector.component(this).inject(this)
    }

    override fun formatItem(data: Country): String {
        return data.name ?: ""
    }

    /**
     * A selected country with a name but a null code counts as no selection.
     */
    override fun hasSelection(): Boolean {
        val country = selectedItem
        return country?.code != null
    }

    override fun showPicker(activity: Activity, items: List<Country>, currentSelectedItem: Country?) {
        // 17 is the request code of the nationality selection screen
        navigator.openNationalitySelection(activity, 17, ArrayList(items), currentSelectedItem)
    }
}
