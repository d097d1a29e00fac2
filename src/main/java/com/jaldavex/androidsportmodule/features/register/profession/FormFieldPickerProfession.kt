/*
 * A form field that holds a selected Profession, shows its name, and opens the profession picker
 * through an injected Navigator. Injection runs in init, so navigator is ready before showPicker
 * is called.
 */
package com.jaldavex.androidsportmodule.features.register.profession

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import com.jaldavex.androidsportmodule.di.injectFromComponent
import com.jaldavex.androidsportmodule.features.register.picker.FormFieldPicker
import com.jaldavex.androidsportmodule.navigation.Navigator
import com.jaldavex.androidusermodule.domain.register.model.Profession
import javax.inject.Inject

class FormFieldPickerProfession @JvmOverloads constructor(
  context: Context, attributeSet: AttributeSet? = null,
  defStyleAttrs: Int = 0) : FormFieldPicker<Profession>(context, attributeSet, defStyleAttrs) {

  @Inject
  lateinit var navigator: Navigator

  init {
    injectFromComponent()
      .inject(this)
  }

  override fun formatItem(data: Profession): String = data.name

  override fun showPicker(activity: Activity,
                          items: List<Profession>, selectedItem: Profession?) {
    // The list is copied into an ArrayList so it can travel as a Parcelable array extra, together
    // with 14 and the current selection.
    navigator.openRegisterGenericPickerProfession(activity,
      14,
      ArrayList(items),
      selectedItem)
  }

  /**
   * A selection only counts when the selected profession has a non-null id.
   */
  override fun hasSelection() = selectedItem?.id != null

}
