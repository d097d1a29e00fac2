/*
 * An activity that presents districts in the shared generic picker screen. It provides the toolbar
 * lookup, the injection step, row formatting and the rule for which row is selected. Unlike the
 * country screen, createIntent puts in only the items and the selected district, with no sections
 * flag.
 */
package com.jaldavex.androidsportmodule.features.register.district

import android.content.Context
import android.content.Intent
import android.view.View
import com.jaldavex.androidsportmodule.core.ui.widget.toolbar.JaldavexToolbar
import com.jaldavex.androidsportmodule.core.ui.widget.toolbar.ToolbarOwner
import com.jaldavex.androidsportmodule.features.register.picker.GenericPicker
import com.jaldavex.androidsportmodule.features.register.picker.RegisterGenericPickerActivity
import com.jaldavex.androidusermodule.domain.register.model.District
import app.sport.base.ViewIds

class RegisterDistrictActivity : RegisterGenericPickerActivity<District>(), ToolbarOwner {

    /**
     * The toolbar is looked up on each call and cast; a missing or differently typed toolbar view
     * throws.
     */
    override fun getJaldavexToolbar(): JaldavexToolbar =
        findViewById<View>(ViewIds.toolbar) as JaldavexToolbar

    override fun injectDependencies() {
        sportInjector.inject(this)
    }

    override fun createPicker(context: Context, list: List<District>, selectedItem: District?,
        onItemSelected: (District) -> Unit): GenericPicker<District> =
        DistrictPicker(context, list, selectedItem, onItemSelected)

    /**
     * Districts compare by id, so when selectedItem is null, a district whose id is null still
     * counts as the same item.
     */
    override fun isSameItem(left: District, selectedItem: District?): Boolean =
        left.id == selectedItem?.id

    private class DistrictPicker(
        context: Context,
        list: List<District>,
        selectedItem: District?,
        onItemSelected: (District) -> Unit
    ) : GenericPicker<District>(context, list, selectedItem, onItemSelected) {
        override fun formatItem(currentItem: District): String = currentItem.name
    }

    companion object {
        fun createIntent(context: Context, districts: ArrayList<District>, selectedItem: District?) =
            Intent(context, RegisterDistrictActivity::class.java).apply {
                // The extra keys match those the country screen uses.
                putParcelableArrayListExtra("items", districts)
                putExtra("selectedItem", selectedItem)
            }
    }
}
