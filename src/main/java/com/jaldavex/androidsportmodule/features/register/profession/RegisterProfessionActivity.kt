/*
 * The concrete profession picker. It matches items by id, labels them by name and exposes its
 * toolbar. newIntent fills the "items" and "selectedItem" extras that the base onCreate reads. It
 * never sets "hasSections", so sections stay off for intents built here.
 */
package com.jaldavex.androidsportmodule.features.register.profession

import android.content.Context
import android.content.Intent
import com.jaldavex.androidsportmodule.R
import com.jaldavex.androidsportmodule.core.ui.widget.toolbar.JaldavexToolbar
import com.jaldavex.androidsportmodule.core.ui.widget.toolbar.ToolbarOwner
import com.jaldavex.androidsportmodule.features.register.picker.GenericPicker
import com.jaldavex.androidsportmodule.features.register.picker.RegisterGenericPickerActivity
import com.jaldavex.androidusermodule.domain.register.model.Profession

class RegisterProfessionActivity : RegisterGenericPickerActivity<Profession>(), ToolbarOwner {

  override fun getJaldavexToolbar(): JaldavexToolbar =
    findViewById(R.id.toolbar)

  /**
   * A null selection never matches, so the base scroll falls back to the first row.
   */
  override fun isSameItem(left: Profession, right: Profession?) =
    right != null && left.id == right.id

  /**
   * Called by the base onCreate right after the layout is set.
   */
  override fun injectDependencies() {
    sportInjector.inject(this)
  }

  override fun createPicker(context: Context, items: List<Profession>, selectedItem: Profession?, onItemSelected: (Profession) -> Unit): GenericPicker<Profession> =
    object : GenericPicker<Profession>(context,
      items,
      selectedItem,
      onItemSelected) {
      // The name is the label from which the base class takes each item's section letter.
      override fun getItemLabel(currentItem: Profession): String? = currentItem.name
    }

  companion object {
    fun newIntent(context: Context,
                  professions: ArrayList<Profession>,
                  selectedProfession: Profession?) =
      Intent(context, RegisterProfessionActivity::class.java)
        .apply {
          putParcelableArrayListExtra("items", professions)
          putExtra("selectedItem", selectedProfession)
        }
  }
}
