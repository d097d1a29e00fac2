/*
 * Full-screen picker listing countries for the nationality field. createIntent packs the country
 * list, the current choice and a sections flag into extras under the keys "items", "selectedItem"
 * and "hasSections". createPicker builds a CountryPicker, which labels each row by country name.
 * isSameItem decides which row matches the current choice by comparing codes.
 */
package com.jaldavex.androidsportmodule.features.register.nationalities

import android.content.Context
import android.content.Intent
import android.view.View
import app.core.sport.ViewIds
import app.core.sport.injection.ComponentInjector
import com.jaldavex.androidsportmodule.core.ui.widget.toolbar.JaldavexToolbar
import com.jaldavex.androidsportmodule.core.ui.widget.toolbar.ToolbarOwner
import com.jaldavex.androidsportmodule.features.register.picker.GenericPicker
import com.jaldavex.androidsportmodule.features.register.picker.RegisterGenericPickerActivity
import com.jaldavex.androidusermodule.domain.user.model.register.Country

class RegisterNationalityActivity : RegisterGenericPickerActivity<Country>(), ToolbarOwner {

    companion object {

        /**
         * The list must be an ArrayList for putParcelableArrayListExtra. currentSelectedItem may
         * be null when nothing is chosen yet.
         */
        fun createIntent(context: Context, nationalities: ArrayList<Country>, currentSelectedItem: Country?): Intent {
            val intent = Intent(context, RegisterNationalityActivity::class.java)
            intent.putParcelableArrayListExtra("items", nationalities)
            intent.putExtra("selectedItem", currentSelectedItem)
            intent.putExtra("hasSections", true)
            return intent
        }
    }

    /**
     * Countries match by code alone, so two objects with equal codes but different names count as
     * the same. A null item2 matches only an item1 whose code is also null.
     */
    override fun isSameItem(item1: Country, item2: Country?): Boolean {
        return item1.code == item2?.code
    }

    override fun getJaldavexToolbar(): JaldavexToolbar {
        // The cast throws if the view with this id is not a JaldavexToolbar.
        return findViewById<View>(ViewIds.toolbar) as JaldavexToolbar
    }

    override fun injectDependencies() {
        ComponentInjector.component(this).inject(this)
    }

    override fun createPicker(context: Context, items: List<Country>, currentSelectedItem: Country?, onItemSelected: (Country) -> Unit):
            GenericPicker<Country> {

        return CountryPicker(context, items, currentSelectedItem, onItemSelected)
    }

    class CountryPicker(context: Context,
                        items: List<Country>,
                        currentSelectedItem: Country?,
                        itemSelectedListener: (Country) -> Unit)
        : GenericPicker<Country>(context, items, currentSelectedItem, itemSelectedListener) {

        /**
         * A missing name gives an empty label, the same fallback the form field uses.
         */
        override fun getItemLabel(currentItem: Country): String = currentItem.name ?: ""
    }
}
