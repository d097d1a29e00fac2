/*
 * Stand-in for the Kotlin Android Extensions plugin (removed from Kotlin): the synthetic view accessors
 * of res/layout/view_text_field.xml that the sources import, each one finding its view by id like the plugin did.
 */
package kotlinx.android.synthetic.main.view_text_field.view

import android.view.View
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import reg.jaldavex.sport.R

val View.input_layout_container: TextInputLayout
    get() = findViewById<TextInputLayout>(R.id.input_layout_container)!!

val View.input_text: TextInputEditText
    get() = findViewById<TextInputEditText>(R.id.input_text)!!

val View.input_text_additional_info: TextView
    get() = findViewById<TextView>(R.id.input_text_additional_info)!!

val View.underline: View
    get() = findViewById<View>(R.id.underline)!!
