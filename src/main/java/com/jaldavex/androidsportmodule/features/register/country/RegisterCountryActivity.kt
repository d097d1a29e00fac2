/*
 * An activity that lists countries in the shared generic picker screen. It supplies its own
 * picker, the toolbar lookup, the injection step and the rule for which row matches the selection.
 * createIntent packs the countries, the current choice and a sections flag into the extras under
 * fixed keys.
 */
package com.jaldavex.androidsportmodule.features.register.country

import android.content.Context
import android.content.Intent
import android.view.View
import com.jaldavex.androidsportmodule.core.ui.widget.toolbar.JaldavexToolbar
import com.jaldavex.androidsportmodule.core.ui.widget.toolbar.ToolbarOwner
import com.jaldavex.androidsportmodule.features.register.picker.GenericPicker
import com.jaldavex.androidsportmodule.features.register.picker.RegisterGenericPickerActivity
import com.jaldavex.androidusermodule.domain.user.model.register.Country
import app.sport.base.ViewIds

class RegisterCountryActivity : RegisterGenericPickerActivity<Country>(), ToolbarOwner {

    /**
     * Looked up on every access; throws if the toolbar view is missing or not a JaldavexToolbar.
     */
    override fun getJaldavexToolbar(): JaldavexToolbar =
        findViewById<View>(ViewIds.toolbar) as JaldavexToolbar

    override fun injectDependencies() {
        // This override fills the activity's injected fields from sportInjector.
        sportInjector.inject(this)
    }

    override fun createPicker(context: Context, list: List<Country>, selectedItem: Country?,
        onItemSelected: (Country) -> Unit): GenericPicker<Country> =
        CountryPicker(context, list, selectedItem, onItemSelected)

    /**
     * Countries match by code alone, so two entries with null codes count as the same. A null
     * selectedItem also matches any country whose code is null.
     */
    override fun isSameItem(left: Country, selectedItem: Country?): Boolean =
        left.code == selectedItem?.code

    private class CountryPicker(context: Context, list: List<Country>, selectedItem: Country?,
        onItemSelected: (Country) -> Unit) : GenericPicker<Country>(context, list, selectedItem, onItemSelected) {
        /**
         * A null name becomes an empty row label.
         */
        override fun formatItem(currentItem: Country): String = currentItem.name ?: ""
    }

    companion object {

        fun createIntent(context: Context, countries: ArrayList<Country>, selectedItem: Country?) =
            Intent(context, RegisterCountryActivity::class.java).apply {
                // The list goes in as a parcelable ArrayList, which is why callers must pass an
                // ArrayList rather than any List.
                putParcelableArrayListExtra("items", countries)
                putExtra("selectedItem", selectedItem)
                // The sections flag is always true for countries.
                val sectionRes = true
                putExtra("hasSections", sectionRes)
            }
    }
}
