/*
 * Stand-in for the Kotlin Android Extensions plugin (removed from Kotlin): the synthetic view accessors
 * of res/layout/view_register_birthdate_field.xml that the sources import, each one finding its view by id like the plugin did.
 */
package kotlinx.android.synthetic.main.view_register_birthdate_field.view

import android.view.View
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.jaldavex.androidsportmodule.features.register.birthdate.BirthdateTextInputEditText
import reg.jaldavex.sport.R

val View.birthdateError: TextView
    get() = findViewById<TextView>(R.id.birthdateError)!!

val View.birthdateText: BirthdateTextInputEditText
    get() = findViewById<BirthdateTextInputEditText>(R.id.birthdateText)!!

val View.birthdateTil: TextInputLayout
    get() = findViewById<TextInputLayout>(R.id.birthdateTil)!!

val View.birthdateUnderline: View
    get() = findViewById<View>(R.id.birthdateUnderline)!!
