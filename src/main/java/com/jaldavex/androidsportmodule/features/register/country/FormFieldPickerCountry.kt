/*
 * A form field that holds a Country choice. When asked to show its picker, it passes a copy of the
 * country list and the current selection to the injected Navigator. A selection counts only when
 * the chosen country has a non-null code, and each item is shown by its name.
 */
package com.jaldavex.androidsportmodule.features.register.country

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import com.jaldavex.androidsportmodule.features.register.picker.FormFieldPicker
import com.jaldavex.androidusermodule.domain.user.model.register.Country
import app.sport.base.injection.ComponentInjector
import app.sport.base.navigation.Navigator
import javax.inject.Inject

class FormFieldPickerCountry @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FormFieldPicker<Country>(context, attrs, defStyleAttr) {

    init {
        // Injection runs in init, so navigator is set before showPicker can use it.
        ComponentInjector.get(this).inject(this)
    }

    @Inject
    lateinit var navigator: Navigator

    override fun hasSelection(): Boolean = selectedItem?.code != null

    /**
     * A country with a null name is shown as an empty label.
     */
    override fun formatItem(data: Country): String = data.name ?: ""

    override fun showPicker(activity: Activity, list: List<Country>, selectedItem: Country?) {
        navigator.openPicker(activity,
            13,
            ArrayList(list), selectedItem)
    }
}
