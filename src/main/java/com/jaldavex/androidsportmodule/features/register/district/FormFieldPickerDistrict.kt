/*
 * A form field holding a District choice. It opens the picker through the injected Navigator,
 * passing a copy of the list and the current selection. A district counts as chosen only if its id
 * is non-null, and each item is shown by its name.
 */
package com.jaldavex.androidsportmodule.features.register.district

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import com.jaldavex.androidsportmodule.features.register.picker.FormFieldPicker
import com.jaldavex.androidusermodule.domain.register.model.District
import app.sport.base.injection.ComponentInjector
import app.sport.base.navigation.Navigator
import javax.inject.Inject

class FormFieldPickerDistrict @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0) : FormFieldPicker<District>(context, attrs, defStyleAttr) {

    init {
        // Injection in init makes navigator ready before showPicker runs.
        ComponentInjector.get(this).inject(this)
    }

    @Inject
    lateinit var navigator: Navigator

    override fun hasSelection(): Boolean = selectedItem?.id != null

    override fun formatItem(data: District): String = data.name

    override fun showPicker(activity: Activity, list: List<District>, selectedItem: District?) {
        // The list is copied into a new ArrayList before being handed to the navigator.
        navigator.openPicker(activity,
            16,
            ArrayList(list), selectedItem)
    }
}
